package app.quote.listeners;

import com.brinodex.qotivation.activity.MainActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class MainPurchaseListener implements f.g.c.o.j_2 {
    public final MainActivity activity;

    public MainPurchaseListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(f.g.c.o.c_2 purchases) {
        // a fetches only once b has stored a non-empty emptyText. b always fetches, so both may
        // run it.
        if (!GlobalAppConfiguration.emptyText.equals("")) {
            activity.fetchQuotes();
        }
    }

    @Override
    public void b(f.g.c.o.b billingResult) {
        GlobalAppConfiguration.emptyText = billingResult.a().toString();
        activity.fetchQuotes();

    }
}
