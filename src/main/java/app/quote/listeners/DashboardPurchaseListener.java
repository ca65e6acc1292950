package app.quote.listeners;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class DashboardPurchaseListener implements f.g.c.o.j_2 {
    public final DashboardActivity activity;

    public DashboardPurchaseListener(DashboardActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(f.g.c.o.c_2 purchases) {
        // Loads only once b has stored a non-empty emptyText. b always loads, so together they can
        // start two loads. Exceptions are only printed.
        if (!GlobalAppConfiguration.emptyText.equals("")) {
            try {
                activity.quoteRepository.fetchConfiguration(new DashboardLoadCallback(activity));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void b(f.g.c.o.b billingResult) {
        GlobalAppConfiguration.emptyText = billingResult.a().toString();
        try {
            activity.quoteRepository.fetchConfiguration(new DashboardLoadCallback(activity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
