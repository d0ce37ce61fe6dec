/*
 * Supplies fixed lists of sign-in accounts and passwords for a test and a release environment,
 * choosing the student or the parent set once, when the shared instance is built. The constructor
 * reads the app's version name, version code and student-client flag from HfsApp, then copies the
 * two matching arrays into lists; createAccounts and the getters hand out those same list objects
 * afterwards. The instance, the lists and the type can all be replaced through public setters, so
 * a change made by one caller is seen by every later caller.
 */
package com.allalix.user.start.test;

import com.allalix.hfs.HfsApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountFactory implements Serializable {

    public static final int STU_TYPE = 1;
    public static final int PARENT_TYPE = 2;

    /**
     * Shared instance, built lazily by getInstance and replaceable through setmInstance.
     */
    private static AccountFactory mInstance;

    /**
     * Parent accounts for the test environment; read only by the constructor, which copies them
     * into mTestAccountList when the app is not the student client.
     */
    Account[] parentTestArray = new Account[]{
            new Account("19900000001", "<password>"),
            new Account("19900000002", "<password>"),
            new Account("11500000003", "<password>"),
            new Account("18100000001", "<password>"),
            new Account("15140000022", "<password>"),
            new Account("15130000091", "<password>"),
            new Account("15130000016", "<password>"),
            new Account("15130000002", "<password>"),
            new Account("11000000002", "<password>"),
            new Account("19900000004", "<password>"),
            new Account("18300001122", "<password>"),
            new Account("15120000002", "<password>"),
            new Account("15120000001", "<password>"),
            new Account("19900000003", "<password>")
    };


    /**
     * Parent accounts for the release environment, copied into mReleaseAccountList for non-student
     * clients.
     */
    Account[] parentReleaseArray = new Account[]{
            new Account("12100000003", "<password>"),
            new Account("11000000006", "<password>"),
            new Account("11000000007", "<password>"),
            new Account("12100000004", "<password>"),
            new Account("19900000005", "<password>"),
            new Account("demojz001", "<password>"),
            new Account("19900000006", "<password>"),
            new Account("demojz002", "<password>"),
            new Account("demojz003", "<password>"),
            new Account("12100000114", "<password>"),
            new Account("12100000115", "<password>"),
            new Account("12100000116", "<password>")
    };

    /**
     * Student accounts for the test environment, copied in array order into mTestAccountList for
     * the student client.
     */
    Account[] stuTestArray = new Account[]{
            new Account("15345561234", "<password>"),
            new Account("15342223333", "<password>"),
            new Account("13500000012", "<password>"),
            new Account("15345561234", "<password>"),
            new Account("15120000024", "<password>"),
            new Account("13500000012", "<password>"),
            new Account("13100000002", "<password>"),
            new Account("15130000091", "<password>"),
            new Account("15130000092", "<password>"),
            new Account("15130000002", "<password>"),
            new Account("19900000007", "<password>"),
            new Account("19900000004", "<password>"),
            new Account("15130000062", "<password>"),
            new Account("15160000001", "<password>"),
            new Account("19900000008", "<password>"),
            new Account("15120000003", "<password>"),
            new Account("15120000021", "<password>")
    };

    /**
     * Student accounts for the release environment, copied into mReleaseAccountList for the
     * student client.
     */
    Account[] stuReleaseArray = new Account[]{
            new Account("demoxs001", "<password>"),
            new Account("demoxs002", "<password>"),
            new Account("demoxs003", "<password>"),
            new Account("demoxs007", "<password>"),
            new Account("11000000048", "<password>"),
            new Account("demoxs008", "<password>"),
            new Account("demoxs009", "<password>"),
            new Account("demoxs004", "<password>"),
            new Account("demouser001", "<password>"),
            new Account("12100000111", "<password>"),
            new Account("12100000112", "<password>"),
            new Account("12100000113", "<password>"),
            new Account("19900000009", "<password>"),
            new Account("13000001234", "<password>"),
            new Account("14087654321", "<password>"),
            new Account("14000001111", "<password>"),
            new Account("16087654321", "<password>")
    };

    /**
     * Copied from HfsApp at construction and not refreshed afterwards.
     */
    private String mVersionName;

    /**
     * Version code held as text, built by concatenating HfsApp's value with an empty string.
     */
    private String mVersionCode;

    private List<Account> mTestAccountList;

    private List<Account> mReleaseAccountList;

    /**
     * STU_TYPE or PARENT_TYPE as chosen by the constructor; setmType changes only this value, not
     * the lists already built from the arrays.
     */
    private int mType;

    /**
     * Builds the instance on the first call and returns that same one afterwards, so
     * HfsApp.getInstance() must already return a usable app object at the first call, because the
     * constructor reads from it.
     */
    public static AccountFactory getInstance(){
        if (mInstance == null) {
            mInstance = new AccountFactory();
        }
        return mInstance;
    }

    public AccountFactory() {
        mVersionName = HfsApp.getInstance().getVersionName();
        mVersionCode = HfsApp.getInstance().getVersionCode() + "";
        // The student client gets the two student arrays; every other client falls through to the
        // two parent arrays.
        if (HfsApp.getInstance().isStudentClient()) {
            mType = STU_TYPE;
        } else {
            mType = PARENT_TYPE;
        }
        if (mType == STU_TYPE) {
            // On a new instance both lists are still null here, so each constructor call builds
            // fresh lists from the arrays.
            if (mTestAccountList == null) {
                mTestAccountList = new ArrayList<>();
                for (Account account : stuTestArray) {
                    mTestAccountList.add(account);
                }
            }
            if (mReleaseAccountList == null) {
                mReleaseAccountList = new ArrayList<>();
                for (Account account : stuReleaseArray) {
                    mReleaseAccountList.add(account);
                }
            }
        } else {
            mType = PARENT_TYPE;
            if (mTestAccountList == null) {
                mTestAccountList = new ArrayList<>();
                for (Account account : parentTestArray) {
                    mTestAccountList.add(account);
                }
            }
            if (mReleaseAccountList == null) {
                mReleaseAccountList = new ArrayList<>();
                for (Account account : parentReleaseArray) {
                    mReleaseAccountList.add(account);
                }
            }
        }
    }

    /**
     * Returns the stored list itself rather than a copy, so all callers share it and adding or
     * removing entries changes what later calls see; for example, createAccounts(false) and
     * getmTestAccountList() return the identical object.
     */
    public List<Account> createAccounts(boolean isRelease) {
        if (isRelease) {
            return mReleaseAccountList;
        } else {
            return mTestAccountList;
        }
    }

    public static AccountFactory getmInstance() {
        return mInstance;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance call build a new one
     * from the current HfsApp state.
     */
    public static void setmInstance(AccountFactory mInstance) {
        AccountFactory.mInstance = mInstance;
    }

    public List<Account> getmReleaseAccountList() {
        return mReleaseAccountList;
    }

    public List<Account> getmTestAccountList() {
        return mTestAccountList;
    }

    public int getmType() {
        return mType;
    }

    public String getmVersionCode() {
        return mVersionCode;
    }

    public String getmVersionName() {
        return mVersionName;
    }

    /**
     * Swaps the list that createAccounts(true) returns from then on.
     */
    public void setmReleaseAccountList(List<Account> mReleaseAccountList) {
        this.mReleaseAccountList = mReleaseAccountList;
    }

    /**
     * Swaps the list that createAccounts(false) and getmTestAccountList return from then on.
     */
    public void setmTestAccountList(List<Account> mTestAccountList) {
        this.mTestAccountList = mTestAccountList;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmVersionCode(String mVersionCode) {
        this.mVersionCode = mVersionCode;
    }

    public void setmVersionName(String mVersionName) {
        this.mVersionName = mVersionName;
    }


    /**
     * Non-static inner class, so every Account keeps a reference to the AccountFactory that
     * created it; serializing an Account therefore also serializes that factory and its lists,
     * which the factory's own Serializable declaration allows.
     */
    public class Account implements Serializable {

        /**
         * Login name and its password, both held as plain strings.
         */
        private String account, pwd;

        public Account(String account, String password) {
            this.account = account;
            this.pwd = password;
        }

        public String getAccount() {
            return account;
        }

        public String getPwd() {
            return pwd;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }
    }

}
