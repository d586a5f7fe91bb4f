/*
 * Holds one locally stored account record: login flags, token, last message id and a password
 * digest. setPwd salts the password and hashes it with PBKDF2 into a "salt$digest" string.
 * matchesPwd takes the salt back out of that string and recomputes the digest, or compares an MD5
 * hex digest when the stored value has no '$'. The constructors and getPwd pass the stored value
 * through unchanged.
 */
package com.zendarix.zendarix.data.local.db;

import android.support.annotation.NonNull;

import com.umeng.socialize.sina.helper.MD5;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Locally stored user entity.
 */
public class User {

    private long id;
    private String account;
    private String pwd; // stored as "salt$digest" (salted PBKDF2, hex) when set through setPwd
    private boolean isLogin; //true : Logined  false : Exit login
    private boolean hadGesture;
    private boolean hadFingerprint;

    /**
     * pwd is stored exactly as given, so it must already be in stored form ("salt$digest" or an
     * MD5 hex digest) for matchesPwd to accept the right password.
     */
    public User(long id, String account, String pwd, boolean isLogin,
            boolean hadGesture, boolean hadFingerprint, String token) {
        this.id = id;
        this.account = account;
        this.pwd = pwd;
        this.isLogin = isLogin;
        this.hadGesture = hadGesture;
        this.hadFingerprint = hadFingerprint;
        this.token = token;
    }

    public User() {
    }

    public User(long id, String account, String pwd, boolean isLogin,
            boolean hadGesture, boolean hadFingerprint, String token,
            String lastMsgId) {
        this.id = id;
        this.account = account;
        this.pwd = pwd;
        this.isLogin = isLogin;
        this.hadGesture = hadGesture;
        this.hadFingerprint = hadFingerprint;
        this.token = token;
        this.lastMsgId = lastMsgId;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccount() {
        return this.account;
    }

    public void setAccount(@NonNull String account) {
        this.account = account;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(@NonNull String pwd) {
        // The salt is 128 random bits written in hex, at most 32 characters since toString(16)
        // drops leading zeros; a new salt on each call means the same password gives a different
        // stored string each time.
        this.pwd = hashPwd(pwd, new BigInteger(128, new SecureRandom()).toString(16));
    }

    /**
     * Whether the password matches the stored digest. A digest stored without a salt is the MD5
     * hex digest that earlier versions kept.
     */
    public boolean matchesPwd(@NonNull String pwd) {
        // With no stored password, every candidate is rejected.
        if (this.pwd == null) {
            return false;
        }
        // A hex salt never contains '$', so the first '$' always splits the salt from the digest.
        int salt = this.pwd.indexOf('$');
        // Example: a stored "a3f$9c1e..." gives salt "a3f", and hashPwd(pwd, "a3f") must rebuild
        // the whole "a3f$9c1e..." string for a match.
        return salt < 0 ? MD5.hexdigest(pwd).equals(this.pwd) : hashPwd(pwd, this.pwd.substring(0, salt)).equals(this.pwd);
    }

    /**
     * Derives a 256-bit key with PBKDF2-HMAC-SHA1 over 100000 iterations; the salt bytes are the
     * UTF-8 bytes of the hex text, not the decoded hex value.
     */
    private static String hashPwd(String pwd, String salt) {
        try {
            byte[] digest = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(pwd.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 100000, 256)).getEncoded();
            // BigInteger(1, ...) reads the digest as a positive number, and toString(16) drops
            // leading zeros, so the digest text can be shorter than 64 characters; setPwd and
            // matchesPwd both use this formatting, so they stay consistent.
            return salt + "$" + new BigInteger(1, digest).toString(16);
        } catch (GeneralSecurityException e) {
            // Turns the checked exception into an unchecked one, so callers of setPwd and
            // matchesPwd need no try block.
            throw new IllegalStateException(e);
        }
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean getHadGesture() {
        return hadGesture;
    }

    public void setHadGesture(boolean hadGesture) {
        this.hadGesture = hadGesture;
    }

    public boolean getHadFingerprint() {
        return hadFingerprint;
    }

    public void setHadFingerprint(boolean hadFingerprint) {
        this.hadFingerprint = hadFingerprint;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String lastMsgId;

    public String getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }
}
