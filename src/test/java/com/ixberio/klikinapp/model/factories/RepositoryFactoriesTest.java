/*
 * Asks the Application's AppComponent for its ten repositories and checks each concrete class by
 * simple name. DOMAINS fixes both the order that repositories() returns and the expected names, so
 * the two lists match by index. With the shipped resources every repository is a REST data source.
 * MockDataApplication overrides getResources so that use_mock_data reads true, and the component
 * then yields the mock data sources. Two more tests check that the mock commerces repository
 * answers the commerces of the sample_data.json asset in file order, and that the mock payment is
 * not paid by the query of its own page address.
 */
package com.ixberio.klikinapp.model.factories;

import android.content.res.Resources;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The repositories the Application's component hands out come from the factories, which pick the
 * REST data sources or, with the use_mock_data setting, the mock ones answering from the sample
 * file.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryFactoriesTest {

    /**
     * Must follow the order of repositories(): adding a repository means adding it in both places,
     * at the same position.
     */
    private static final List<String> DOMAINS = Arrays.asList("Security", "Customers", "Commerces", "Points",
            "Promotions", "QrCodes", "Notifications", "Orders", "Payments", "Bookings");

    /** The app with the use_mock_data setting true, everything else as shipped. */
    public static class MockDataApplication extends IxberioApplication {

        /**
         * Built on the first call and kept, so every getResources call returns the same wrapped
         * instance.
         */
        private Resources mResources;

        @Override
        public Resources getResources() {
            if (mResources == null) {
                Resources shipped = super.getResources();
                // The wrapper reuses the shipped assets, display metrics and configuration, so
                // every other resource resolves as shipped and only getBoolean changes.
                mResources = new Resources(shipped.getAssets(), shipped.getDisplayMetrics(), shipped.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // use_mock_data always answers true; every other id falls through to its
                        // shipped value.
                        return id == R.bool.use_mock_data || super.getBoolean(id);
                    }
                };
            }
            return mResources;
        }
    }

    private static List<Object> repositories() {
        // Robolectric creates the application named by @Config for each test, so this component is
        // built from that application's resources.
        AppComponent component = ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        return Arrays.asList(component.securityRepository(), component.customersRepository(),
                component.commercesRepository(), component.pointsRepository(), component.promotionsRepository(),
                component.qrCodesRepository(), component.notificationsRepository(), component.ordersRepository(),
                component.paymentsRepository(), component.bookingsRepository());
    }

    /** The simple class names of the repositories, e.g. "CommercesRestDataSource". */
    private static List<String> names(List<Object> repositories) {
        List<String> names = new ArrayList<>();
        for (Object repository : repositories) {
            // Comparing simple names pins the exact class, so a subclass or wrapper with another
            // name would fail even where an instanceof check would pass.
            names.add(repository.getClass().getSimpleName());
        }
        return names;
    }

    private static List<String> expected(String suffix) {
        List<String> names = new ArrayList<>();
        for (String domain : DOMAINS) {
            // E.g. "Points" + "RestDataSource" gives "PointsRestDataSource".
            names.add(domain + suffix);
        }
        return names;
    }

    @Test
    public void shippedSettingGivesTheRestDataSources() {
        List<Object> repositories = repositories();
        assertEquals(expected("RestDataSource"), names(repositories));
        for (Object repository : repositories) {
            // Beyond the name, each one must also extend BaseRestDataSource.
            assertTrue(repository instanceof BaseRestDataSource);
        }
    }

    @Test
    @Config(application = MockDataApplication.class)
    public void mockSettingGivesTheMockDataSourcesAnsweringFromTheSampleFile() throws Exception {
        assertEquals(expected("MockDataSource"), names(repositories()));

        AppComponent component = ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        List<String> answered = new ArrayList<>();
        // single() requires exactly one emission, so the mock must answer the whole list at once.
        for (CommerceDTO commerce : component.commercesRepository().getAll(null).toBlocking().single()) {
            answered.add(commerce.getName());
        }
        List<String> inFile = new ArrayList<>();
        // Reads the same asset the mock answers from; try-with-resources closes the reader even
        // when parsing throws.
        try (InputStreamReader file = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets()
                .open("sample_data.json"), StandardCharsets.UTF_8)) {
            // The file must hold a top-level object with a "commerces" array whose elements each
            // carry a string "name".
            for (JsonElement commerce : JsonParser.parseReader(file).getAsJsonObject().getAsJsonArray("commerces")) {
                inFile.add(commerce.getAsJsonObject().get("name").getAsString());
            }
        }
        // List equality checks the order as well as the names, so the mock must keep the file's
        // order.
        assertEquals(inFile, answered);
    }

    @Test
    @Config(application = MockDataApplication.class)
    public void mockCardPaymentIsNotPaidByItsOwnPage() {
        PaymentsRepository payments = ((IxberioApplication) RuntimeEnvironment.getApplication()).getAppComponent()
                .paymentsRepository();
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId("58b3f0a1c24c05000132d101");
        payment.setCustomerId("58d2b801c24c05000132f401");
        payment.setCurrency("EUR");
        payment.setAmount(990);
        // Creation leaves the payment pending and gives it the address of its payment page in
        // hppUrl.
        PaymentDTO created = payments.create(payment).toBlocking().single();
        assertEquals("PENDING", created.getStatus());
        // what the payment web view sends on from the page's address
        Uri page = Uri.parse(created.getHppUrl());
        // getQueryParameter returns the first value of a repeated name, so only one value per
        // parameter is passed on.
        Map<String, String> params = new HashMap<>();
        for (String name : page.getQueryParameterNames()) {
            params.put(name, page.getQueryParameter(name));
        }
        // Sending back only the page's own query must end in REFUSED, so the mock does not take
        // the address alone as proof of payment.
        assertEquals("REFUSED", payments.verify(created.getId(), params).toBlocking().single().getStatus());
    }
}
