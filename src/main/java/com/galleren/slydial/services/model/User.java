/*
 * Holds the signed-in account's credentials, balance and account type as a DBFlow model, and
 * derives login and premium status from them. determineAccountType picks the account type from the
 * given type strings and a balance threshold, and the isPremium checks then match that type
 * against fixed words and a string resource. isUserLoggedIn reads the stored current user from
 * SlydialDatabase rather than from any instance.
 */
package com.galleren.slydial.services.model;

import android.text.TextUtils;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class User extends BaseModel {

    public static final String PREMIUM = "unlimited";
    public static final int CURRENT_USER_ID = 1;
    private static final String TAG = "User";
    private static final String MONTHLY = "monthly";
    private static final String ANNUAL = "annual";
    private String name;
    private String email;
    private String ani;
    private String password;
    private String accountType;
    private Float balance;

    private String expirationDate;
    long id;

    boolean onlineBalance;

    public User() {
    }

    public User(String ani, String password, String name, String email) {
        this.name = name;
        this.email = email;
        this.ani = ani;
        this.password = password;
    }

    /**
     * Balance and expiration are stored before the type is chosen. With no chatsType, a balance of
     * at least 0.10 selects liveType and less selects demoType, e.g. base 0.05 gives demoType; a
     * non-empty chatsType becomes the type whatever the balance.
     */
    public void determineAccountType(String chatsType, float base, String demoType, String liveType, String dateOfExpiration) {
        setBalance(base);
        setExpirationDate(dateOfExpiration);

        if (TextUtils.isEmpty(chatsType)) {
            if (base >= 0.10F) {
                setAccountType(liveType);
            } else {
                setAccountType(demoType);
            }
        } else {
            setAccountType(chatsType);

            if (base >= 0.10F) {
                setAccountType(getAccountType());
            }
        }
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Float getBalance() {
        // A missing balance reads as 0.0, so callers never receive null.
        if (balance != null) {
            return balance;
        } else {
            return 0.0f;
        }
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAni() {
        return ani;
    }

    public void setAni(String ani) {
        this.ani = ani;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", ani='" + ani + '\'' +
                ", password='" + password + '\'' +
                ", accountType='" + accountType + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }

    public static boolean isUserLoggedIn() {

        // No stored user leaves both strings empty, which returns false.
        User currentUser = SlydialDatabase.getCurrentUser();

        String ani = "";
        String password = "";

        if (currentUser != null) {
            ani = currentUser.getAni();
            password = currentUser.getPassword();
        }

        // Net effect: true only when both ani and password are non-empty; one filled and one empty
        // still returns false.
        if (!ani.equals("") || !password.equals("")) {
            return !ani.equals("") && !password.equals("");
        }

        return false;

    }

    public boolean isPremium() {
        // Any one of the three checks suffices, e.g. an account type of Premium Monthly lowercases
        // to a string containing monthly.
        return isPremiumAnnual() || isPremiumPerSlydial() || isPremiumMonthly();
    }

    public boolean isPremiumMonthly() {
        return getAccountType().toLowerCase().contains(MONTHLY);
    }

    public boolean isPremiumAnnual() {
        return getAccountType().toLowerCase().contains(ANNUAL);
    }

    public boolean isPremiumPerSlydial() {
        String groupName = SlydialApplication.getInstance().getApplicationContext().getString(R.string.group_slydial_name);
        // Unlike the monthly and annual checks, this match against the group name string resource
        // is case-sensitive.
        return getAccountType().contains(groupName);
    }

    public boolean isOnlineBalance() {
        return onlineBalance;
    }

    public void setOnlineBalance(boolean onlineBalance) {
        this.onlineBalance = onlineBalance;
    }
}
