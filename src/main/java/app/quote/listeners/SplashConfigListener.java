package app.quote.listeners;

import com.brinodex.qotivation.activity.SplashActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class SplashConfigListener implements f.g.c.o.j_2 {
    public SplashConfigListener(SplashActivity activity) {
    }

    @Override
    public void a(f.g.c.o.c_2 error) {

    }

    /**
     * Every call overwrites the shared GlobalAppConfiguration.emptyText with the string form of
     * a()'s result.
     */
    @Override
    public void b(f.g.c.o.b dataSnapshot) {
        GlobalAppConfiguration.emptyText = dataSnapshot.a().toString();
    }
}
