/*
 * Checks under Robolectric each link of the account path in one pass: the package manager resolves
 * the authenticator action to AuthenticatorService, the created service returns a binder for that
 * intent, and an Authenticator's addAccount answers with an intent for the login screen rather
 * than creating an account.
 */
package com.obridex.sam.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import com.obridex.sam.Abstract.Authenticator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's account authenticator service binds the Authenticator, which sends new accounts to LoginScreen. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorServiceTest {

    @Test
    public void authenticatorServiceBindsAndAddAccountOpensLogin() {
        Context context = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("android.accounts.AccountAuthenticator").setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA);
        // found.get(0) throws on an empty list, so a manifest without the service fails here; only
        // the first match is compared.
        assertEquals(AuthenticatorService.class.getName(), found.get(0).serviceInfo.name);

        IBinder binder = Robolectric.buildService(AuthenticatorService.class, bind).create().get().onBind(bind);
        assertNotNull(binder);
        Bundle added = new Authenticator(context).addAccount(null, "com.obridex.sam", null, null, null);
        // getParcelable gives null when the bundle has no KEY_INTENT, and the next line would then
        // throw instead of failing the assertion.
        Intent login = added.getParcelable(AccountManager.KEY_INTENT);
        assertEquals("com.obridex.sam.Screens.LoginScreen", login.getComponent().getClassName());
    }
}
