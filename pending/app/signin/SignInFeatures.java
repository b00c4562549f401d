/*
 * Exposes one default-constructed Feature, and an array whose sole element is that same instance.
 */
package app.signin;

import com.google.android.gms.common.Feature;

/**
 * Holder for Feature constants.
 */
public final class SignInFeatures {

    public static final Feature signInFeature = new Feature();
    public static final Feature[] signInFeatures = { signInFeature};
}
