/*
 * Resolves a scanned QR code into what it enables at its commerce, reading the shared qrCodes
 * section inside answer. check copies the code's payments, points, registerPromotion, amount and
 * meta values into a configuration and embeds the commerce decorated for the requesting customer.
 * It never marks a code used; PaymentsMockDataSource.create does that for single-use codes.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * The QR codes printed at the commerces of the sample data.
 */
public class QrCodesMockDataSource extends BaseMockDataSource implements QrCodesRepository {

    @Inject
    public QrCodesMockDataSource() {
    }

    /**
     * What the scanned code does, with its commerce (and that commerce's configurations); a 404
     * for an unknown code and a 412 for a single-use code already used.
     */
    @Override
    public Observable<QrCodeConfigDTO> check(QrCodeConfigRequestDTO request) {
        return answer(() -> {
            JsonObject requested = json(request);
            JsonObject qr = first("qrCodes", "code", string(requested, "qrCode"));
            if (qr == null) {
                throw httpError(404, "{\"message\":\"Unknown QR code\"}");
            }
            // A single-use code counts as spent once it has any used value; a code without
            // singleUse can be scanned any number of times.
            if (qr.has("singleUse") && qr.get("singleUse").getAsBoolean() && string(qr, "used") != null) {
                throw ixberioError("QR_USED");
            }
            JsonObject config = new JsonObject();
            config.add("payments", qr.get("payments"));
            config.add("points", qr.get("points"));
            config.add("registerPromotion", qr.get("registerPromotion"));
            config.add("amount", qr.get("amount"));
            config.add("meta", qr.get("meta"));
            JsonObject commerce = findCommerce(string(qr, "commerceId"));
            if (commerce != null) {
                // The commerce is decorated for the customer named in the request; an unknown
                // commerce leaves the field out.
                config.add("commerce", decorateCommerce(commerce, string(requested, "customerId"), true));
            }
            return to(config, QrCodeConfigDTO.class);
        });
    }
}
