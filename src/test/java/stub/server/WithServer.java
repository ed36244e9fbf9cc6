package stub.server;

import com.RenvoZo.WebServices.WebServices;
import com.torridor.newcode.utils.APIUtility;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;

/** Base of the tests that talk to the server stand-in: a fresh one per test, which the app is pointed at. */
public abstract class WithServer {
    protected StubServer server;

    @Before
    public void startStandIn() throws Exception {
        server = StubServer.start(0);
        APIUtility.BASE_URL = server.getBaseUrl();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Signs a seed user in through the app's WebServices; true when the server accepts. */
    public static boolean signedIn(String email, String password) {
        ArrayList<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("username", email));
        pairs.add(new BasicNameValuePair("password", password));
        WebServices webServices = new WebServices();
        return webServices.isLogined(webServices.getAnswer(pairs, APIUtility.LOGIN));
    }
}
