/*
 * Dispatches on variant to turn one source object into a configuration value. 0 wraps the
 * AppIdentity from a ServiceFactory in an AppIdentityHolder, 1 returns a null-checked Application
 * from an ActionWrapper, 2 returns a fixed host name, and 3 builds a header set from a firebase
 * app object. The source is cast to the type its variant expects, so a mismatched pair fails with
 * ClassCastException only when get is called. Any variant above 3 returns the source unchanged.
 */
package app.inject;

import app.core.ActionWrapper;
import core.AppIdentity;
import core.AppIdentityHolder;
import app.core.MultiTypeHandler;
import inject.Provider;
import modules.FirebaseModule;
import network.HostModule;
import billing.util.CodecUtil;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import io.grpc.a1_2;
import io.grpc.j_2;
import io.grpc.v0;
import io.grpc.x0_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

public final class ConfigFactory implements Provider {
    public final int variant;
    public final Object source;

    public ConfigFactory(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    /**
     * Fixes variant 0, so get wraps source.get() in an AppIdentityHolder; the container argument
     * is not stored.
     */
    public ConfigFactory(FirebaseModule container, ServiceFactory source) {
        this.variant = 0;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object source = this.source;
        switch (this.variant) {
            case 0:
                return new AppIdentityHolder((AppIdentity) ((ServiceFactory) source).get());
            case 1: {
                Application application = (Application) ((ActionWrapper) source).application;
                CodecUtil.checkProvidesNotNull(application);
                return application;
            }
            case 2:
                ((HostModule) source).getClass();
                return "firebaseinappmessaging.googleapis.com";
            case 3:
                MultiTypeHandler handler = (MultiTypeHandler) source;
                BitSet bitSet;
                j_2 marshaller = a1_2.d_3;
                bitSet = x0_2.d;
                // Three keys are built from the header names, all sharing the one marshaller read
                // from a1_2.d_3.
                v0 apiKeyMetadataHandler = new v0("X-Goog-Api-Key", marshaller);
                v0 packageMetadataHandler = new v0("X-Android-Package", marshaller);
                v0 certMetadataHandler = new v0("X-Android-Cert", marshaller);
                a1_2 headers = new a1_2();
                com.google.firebase.g firebaseApp = (com.google.firebase.g) handler.payload;
                firebaseApp.a();
                Context context = firebaseApp.a;
                String packageName = context.getPackageName();
                firebaseApp.a();
                // The API key value is read from firebaseApp.c.a and the package name from the
                // app's Context; both entries are added before the certificate lookup starts.
                headers.e(apiKeyMetadataHandler, firebaseApp.c.a);
                headers.e(packageMetadataHandler, packageName);

                firebaseApp.a();
                PackageManager packageManager = context.getPackageManager();
                String packageSig = null;
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, which makes the signatures array
                    // available; only the first certificate is hashed.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                    if (packageInfo != null) {
                        Signature[] certificates = packageInfo.signatures;
                        if (certificates != null && certificates.length != 0) {
                            Signature officialCert = certificates[0];
                            if (officialCert != null) {
                                byte[] input = officialCert.toByteArray();
                                try {
                                    // The SHA-1 digest is passed through encoding.c; if SHA-1 is
                                    // unavailable or the package is not found, packageSig stays
                                    // null.
                                    byte[] digestBytes = MessageDigest.getInstance("SHA1").digest(input);
                                    com.google.common.io.d.f_2 encoding = com.google.common.io.d.f_2.h();
                                    packageSig = encoding.c(digestBytes);
                                } catch (NoSuchAlgorithmException e) {
                                }
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The certificate entry is added only when a digest was produced, so a missing
                // package, an empty signature array or a null first signature leaves the headers
                // with just the first two entries.
                if (packageSig != null) {
                    headers.e(certMetadataHandler, packageSig);
                }
                return headers;
        }
        return source;
    }
}
