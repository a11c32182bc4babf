/*
 * SearchCommercesUsecase is run against a repository that answers every list search with the
 * commerces the test built, so each result depends only on what the use case does with that list.
 * Results are gathered with JobSupport.emitted, which idles the main looper until the observable
 * completes and rethrows any error. The franchise searches are expected to keep order while
 * dropping commerces; the external search is expected to keep all of them and set their type.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The commerce searches emit the commerces one by one: only the active ones of the franchise,
 * and every external one marked as external.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCommercesUsecaseTest {

    /**
     * The location is only passed through, since this repository ignores location and distance.
     */
    private static final LatLng GRACIA = new LatLng(41.4025, 2.1570);

    /** A repository whose searches all answer the commerces made in the test. */
    private static class Commerces implements CommercesRepository {

        private final List<CommerceDTO> mCommerces;

        Commerces(CommerceDTO... commerces) {
            // Arrays.asList keeps the given order, which the expected name lists rely on; with no
            // arguments the list is empty.
            mCommerces = Arrays.asList(commerces);
        }

        @Override
        public Observable<List<CommerceDTO>> findByDistance(LatLng location, int distance, String customerId, String[] withFields) {
            // Every list search returns the same list at once, whatever its arguments.
            return Observable.just(mCommerces);
        }

        @Override
        public Observable<List<CommerceDTO>> findExternalByDistance(LatLng location, int distance) {
            return Observable.just(mCommerces);
        }

        @Override
        public Observable<List<CommerceDTO>> findByQuery(String query, String customerId, String[] withFields) {
            return Observable.just(mCommerces);
        }

        @Override
        public Observable<List<CommerceDTO>> getAll(String[] withFields) {
            return Observable.just(mCommerces);
        }

        @Override
        public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
            // If a search under test called one of these lookups, the test would fail with this
            // exception.
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CommerceDTO> get(String commerceId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CommerceDTO> getWithCustomer(String commerceId, String customerId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CommerceDTO> getWithCustomerAndConfigs(String commerceId, String customerId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CommerceDTO> getOld(String oldCommerceId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CommerceDTO> getExternal(String commerceId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<List<CommerceDTO>> getByFranchise(String franchiseId, String customerId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<List<CommerceDTO>> getByFranchiseAndLocation(String franchiseId, String customerId, LatLng location) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<List<CommerceDTO>> getLastUsed(String customerId) {
            throw new UnsupportedOperationException();
        }
    }

    private static CommerceDTO commerce(String name, boolean active) {
        // Only name and active are set from the JSON; every other field keeps its default.
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"active\":" + active + "}", CommerceDTO.class);
    }

    private static List<String> names(List<CommerceDTO> commerces) {
        List<String> names = new ArrayList<>();
        // Names are kept in emission order, so the assertions check order as well as content.
        for (CommerceDTO commerce : commerces) {
            names.add(commerce.getName());
        }
        return names;
    }

    @Test
    public void franchiseSearchesEmitOnlyActiveCommerces() {
        // An inactive commerce sits between two active ones, so the expected list shows both the
        // filtering and the kept order.
        SearchCommercesUsecase usecase = new SearchCommercesUsecase(new Commerces(commerce("Forn", true),
                commerce("Floristeria", false), commerce("Nonna", true)));
        List<String> active = Arrays.asList("Forn", "Nonna");
        assertEquals(active, names(JobSupport.emitted(usecase.executeByDistance(GRACIA, 500, "c1", null))));
        assertEquals(active, names(JobSupport.emitted(usecase.executeByQuery("a", "c1", null))));
        // All three searches are expected to give the same filtered list.
        assertEquals(active, names(JobSupport.emitted(usecase.execute(new String[]{"name"}))));

        // an empty answer completes without emitting
        assertEquals(Collections.emptyList(), JobSupport.emitted(new SearchCommercesUsecase(new Commerces())
                .executeByQuery("a", "c1", null)));
    }

    @Test
    public void externalSearchEmitsEveryCommerceMarkedExternal() {
        // The second commerce is inactive and the expected names still include it: unlike the
        // franchise searches, the external search keeps inactive commerces.
        List<CommerceDTO> found = JobSupport.emitted(new SearchCommercesUsecase(new Commerces(
                commerce("Bar La Plaça", true), commerce("Centre Lluna", false))).executeForExternals(GRACIA, 500));
        assertEquals(Arrays.asList("Bar La Plaça", "Centre Lluna"), names(found));
        for (CommerceDTO commerce : found) {
            // type is read from Gson's JSON form of each emitted DTO, and every one must say
            // EXTERNAL.
            assertEquals("EXTERNAL", new Gson().toJsonTree(commerce).getAsJsonObject().get("type").getAsString());
        }
    }
}
