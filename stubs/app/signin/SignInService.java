// Stand-in for the sign-in service (not rebuilt): it signs anyone in under the name given, with a
// new user id and token.
package signin;

import com.torlania.java.models.signup.LoginData;

import java.util.UUID;

public final class SignInService {

    public static LoginData signIn(String name) {
        return new LoginData(name, UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }
}
