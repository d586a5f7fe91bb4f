/*
 * Wraps the system fingerprint reader. After the listener is set, startAuthenticate checks for
 * hardware and enrolled prints, starts a scan with a fresh cancellation signal and tells the
 * listener whether it began; the shared callback then reports each match, miss or error to the
 * listener. The signal doubles as the busy flag: it is set while a scan runs and cleared on
 * success, on error, on a refused start or by cancelAuthenticate. Below Android M there is no
 * manager, so every check is false and no scan starts.
 */
package com.zendarix.zendarix.util.finger;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Fingerprint checks over the system's FingerprintManager; results reach the listener.
 */
public class FingerprintCore {

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        /**
         * Gets 0 for a finger that did not match, or the system's help code for an unclear
         * reading.
         */
        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    private final FingerprintManager mManager;
    private IFingerprintResultListener mListener;
    private CancellationSignal mCancellationSignal;

    private final FingerprintManager.AuthenticationCallback mCallback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            mCancellationSignal = null;
            if (mListener != null) {
                mListener.onAuthenticateSuccess();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (mListener != null) {
                mListener.onAuthenticateFailed(0);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            // Help messages are passed on as failures with their code; the scan keeps running, so
            // the signal stays set.
            if (mListener != null) {
                mListener.onAuthenticateFailed(helpCode);
            }
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            // An error ends the scan, so the busy flag is cleared before the listener hears of it.
            mCancellationSignal = null;
            if (mListener != null) {
                mListener.onAuthenticateError(errorCode);
            }
        }
    };

    public FingerprintCore(Context context) {
        mManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    public void setFingerprintManager(IFingerprintResultListener listener) {
        mListener = listener;
    }

    public boolean isSupport() {
        try {
            // Without the permission these calls throw SecurityException, which counts as no
            // support.
            return mManager != null && mManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isHasEnrolledFingerprints() {
        try {
            return isSupport() && mManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isAuthenticating() {
        return mCancellationSignal != null;
    }

    public void startAuthenticate() {
        boolean started = false;
        if (isHasEnrolledFingerprints()) {
            mCancellationSignal = new CancellationSignal();
            try {
                mManager.authenticate(null, mCancellationSignal, 0, mCallback, null);
                started = true;
            } catch (SecurityException e) {
                mCancellationSignal = null;
            }
        }
        if (mListener != null) {
            mListener.onStartAuthenticateResult(started);
        }
    }

    public void cancelAuthenticate() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
