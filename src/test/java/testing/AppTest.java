package testing;

import com.google.gson.JsonParser;
import com.torlania.java.models.signup.LoginData;

import org.junit.After;
import org.junit.Before;

import backend.BackendServer;
import ui.UserManager;

/** Base of the app's tests: the app started with its backend, and Ada (user u1) signed in. */
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startAppSignedIn() throws Exception {
        backend = AppTesting.startApp();
        UserManager.getInstance().setLoginData(new LoginData("Ada", "u1", "t1"));
    }

    /** Ada's progress in the language as the profile syncs it: completed, as a pro learner or not. */
    protected void storeProgress(int languageId, boolean wasPro) {
        backend.progress.put("u1:" + languageId, JsonParser.parseString("{\"languageId\":" + languageId
                + ",\"courseCompleted\":1,\"wasPro\":" + (wasPro ? 1 : 0) + "}").getAsJsonObject());
    }

    @After
    public void stopBackend() {
        backend.close();
    }
}
