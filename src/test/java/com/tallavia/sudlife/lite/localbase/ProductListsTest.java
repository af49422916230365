/*
 * Downloads the product list and the master lists through ProductListDownloadService, then checks
 * the autocomplete adapters that search them. A launcher call schedules the job, and the test runs
 * each action itself through OpportunityJobsTest.runJob. It then waits for the local tables to
 * fill and filters each adapter with partial text.
 */
package com.tallavia.sudlife.lite.localbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Filter;
import android.widget.Filterable;

import com.tallavia.sudlife.lite.TestServer;
import com.tallavia.sudlife.lite.localbase.services.ProductListDownloadService;
import com.tallavia.sudlife.lite.opportunity.OpportunityJobsTest;
import com.tallavia.sudlife.lite.utilities.SharedPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms; it returns on timeout
     * without failing, so the assertions that follow report any problem.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Filters as the field does while the user types; the number of suggestions. */
    private static int typed(Filterable adapter, String text) throws Exception {
        // The count starts at -1 because 0 suggestions is a real result; the one-element array
        // lets the listener write the count back.
        final int[] count = {-1};
        adapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int c) {
                count[0] = c;
            }
        });
        waitFor(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void productsAndCampaignsAreDownloadedAndFoundByTheirFirstLetters() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceManager.getInstance().putString("user_id", "u500");
        SharedPreferenceManager.getInstance().putString("user_token", "tok-so1");
        SharedPreferenceManager.getInstance().putString("groupid", "g1");

        ProductListDownloadService.getProductListinDB(app);
        // The launcher only schedules the work; the work itself runs in the two calls below.
        assertNotNull(((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(ProductListDownloadService.JOBID));
        OpportunityJobsTest.runJob(ProductListDownloadService.class,
                new Intent(app, ProductListDownloadService.class).setAction(ProductListDownloadService.ACTION_GET_PRODUCTLIST));
        OpportunityJobsTest.runJob(ProductListDownloadService.class,
                new Intent(app, ProductListDownloadService.class).setAction(ProductListDownloadService.ACTION_GET_MASTERLIST));
        // Group g1 must end up with six products and three values of the campaigntype kind.
        waitFor(() -> new ProductDataMgr(app).getProductList("g1", "").size() == 6
                && new StaticDataMgr(app).getStaticList("g1", "campaigntype").size() == 3);

        ProductAutocompleteAdapter products = new ProductAutocompleteAdapter(app, "g1", "u500");
        // "SUD Life Ay" matches only "SUD Life Ayushman" among the six products.
        assertEquals(1, typed(products, "SUD Life Ay"));
        assertEquals("SUD Life Ayushman", ((ProductMasterDto) products.getItem(0)).getProductName());
        assertEquals(0, typed(products, "Xylo"));

        StaticDataAutocompleteAdapter campaigns = new StaticDataAutocompleteAdapter(app, "g1", "campaigntype");
        // Lower-case "diw" still finds "Diwali Savings Drive", so the matching ignores case.
        assertEquals(1, typed(campaigns, "diw"));
        assertEquals("Diwali Savings Drive", ((StaticDataDto) campaigns.getItem(0)).getValue());
        assertEquals(0, typed(campaigns, "Xylo"));
    }
}
