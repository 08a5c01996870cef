package wedding.card.maker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import content.ContentServer;
import wedding.card.maker.activity.NewMainActivity;

/** Each test starts the content server and the app, and is on its main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected ContentServer server;
    protected NewMainActivity main;

    @Before
    public void startTheApp() throws Exception {
        // Created before the app starts because startApp is handed this server. Each test gets its
        // own server and closes it afterwards.
        server = new ContentServer();
        main = AppDriver.startApp(server);
    }

    @After
    public void stopTheServer() {
        server.close();
    }
}
