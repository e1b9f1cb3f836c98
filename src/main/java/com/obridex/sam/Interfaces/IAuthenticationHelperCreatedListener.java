/*
 * onCreated receives the built AuthenticationHelper; onError receives the MsalException raised
 * while building it.
 */
package com.obridex.sam.Interfaces;

import com.microsoft.identity.client.exception.MsalException;
import com.obridex.sam.Helpers.AuthenticationHelper;

public interface IAuthenticationHelperCreatedListener {
    void onCreated(AuthenticationHelper authenticationHelper);
    void onError(MsalException exception);
}
