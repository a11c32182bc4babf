/*
 * Runs CheckQrUsecase over a fake QrCodesRepository whose check always answers one configuration
 * parsed from JSON. The use case must pass that configuration through unchanged when the
 * commerce's group list holds the franchise group, and emit null otherwise. The check helper runs
 * the use case and takes its first emission.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.google.gson.Gson;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/**
 * A scanned QR passes only when its commerce belongs to the franchise's white label group; any
 * other answer of the check becomes a null emission, not an error.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckQrUsecaseTest {

    /** A repository whose check answers the configuration made in the test. */
    private static class CheckedQr implements QrCodesRepository {

        private final QrCodeConfigDTO mConfig;

        CheckedQr(String json) {
            // Parsed once in the constructor, so the test can compare the emitted object with
            // mConfig by identity.
            mConfig = new Gson().fromJson(json, QrCodeConfigDTO.class);
        }

        @Override
        public Observable<QrCodeConfigDTO> check(QrCodeConfigRequestDTO request) {
            return Observable.just(mConfig);
        }
    }

    /** The one item the use case emits for the repository's answer. */
    private static QrCodeConfigDTO check(CheckedQr repository) {
        // get(0) throws when nothing is emitted, so a use case that answered a mismatch with an
        // empty stream would fail here, not at assertNull.
        return JobSupport.emitted(new CheckQrUsecase(repository).execute(new QrCodeConfigRequestDTO())).get(0);
    }

    @Test
    public void passesOnlyQrsOfTheFranchiseGroup() {
        CheckedQr ours = new CheckedQr("{\"points\":true,\"commerce\":{\"whiteLabelGroupId\":"
                + "[\"5851a2e0c24c05000132c3c0\",\"584ac9717fd1b400013e16a0\"]}}");
        // assertSame shows the matching configuration is emitted as the very object the repository
        // gave. Since the one-id list below is refused, the match comes from the second id of this
        // two-id list, so any position in the list counts.
        assertSame(ours.mConfig, check(ours));

        CheckedQr otherGroup = new CheckedQr("{\"commerce\":{\"whiteLabelGroupId\":[\"5851a2e0c24c05000132c3c0\"]}}");
        CheckedQr noGroup = new CheckedQr("{\"commerce\":{\"name\":\"Bar\"}}");
        CheckedQr noCommerce = new CheckedQr("{\"payments\":true}");
        // Three ways to miss: a group list without the franchise id, a commerce with no group
        // field, and no commerce at all; each must become null, not an error.
        assertNull(check(otherGroup));
        assertNull(check(noGroup));
        assertNull(check(noCommerce));
    }
}
