/*
 * Stores session and profile values in the default SharedPreferences: login flag, user and cart
 * ids, cart size, contact id, name, email, phone, a password hash and address parts.
 * getActiveInstance lazily builds one shared instance from the first Context it receives. Every
 * getter reads its key with "" or false as the fallback, and every setter opens an editor, writes
 * one key and commits, so each setter call is its own synchronous write. setPassword alone
 * transforms its input, keeping a salted PBKDF2 hash instead.
 */
package software.prirorio.com.sastasundartikau.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class MyPreferences {

	private static MyPreferences preferences;
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor editor;

	/**
	 * These strings are the storage keys, so renaming one leaves values saved under the old key
	 * unreadable. The password field's key is "pass".
	 */
	private String isLogedIn = "isLogedIn";
	private String userId = "userId";
	private String cartId = "cartId";
	private String showcartsize = "showcartsize";
	private String PKContactInfoId = "PKContactInfoId";
	private String fname = "fname";
	private String lname = "lname";
	private String email = "email";
	private String mnumber = "mnumber";
	private String password = "pass";
	private String address = "address";
	private String City = "City";
	private String District = "District";
	private String State = "State";
	private String PinCode = "PinCode";

	/**
	 * The constructor is public, so instances can bypass the singleton. All of them open the same
	 * default preferences file and see the same data.
	 */
	public MyPreferences(Context context) {
		setmPreferences(PreferenceManager.getDefaultSharedPreferences(context));
	}

	/**
	 * Only the first call's Context is used; later Contexts are ignored once the instance exists.
	 */
	public static MyPreferences getActiveInstance(Context context) {
		if (preferences == null) {
			preferences = new MyPreferences(context);
		}
		return preferences;
	}

	public SharedPreferences getmPreferences() {
		return mPreferences;
	}

	public void setmPreferences(SharedPreferences mPreferences) {
		this.mPreferences = mPreferences;
	}

	public boolean getIsLoggedIn() {
		return mPreferences.getBoolean(isLogedIn, false);
	}

	public void setIsLoggedIn(boolean islogedin) {
		editor = mPreferences.edit();
		editor.putBoolean(isLogedIn, islogedin);
		// commit writes to disk before returning, and its boolean result is dropped here.
		editor.commit();
	}

	public String getUserId() {
		// Returns "" when no user id was ever saved, so callers test for empty rather than null.
		return mPreferences.getString(userId, "");
	}

	public void setUserId(String pid) {
		editor = mPreferences.edit();
		editor.putString(userId, pid);
		editor.commit();
	}

	public String getcartId() {
		return mPreferences.getString(cartId, "");
	}

	public void setcartId(String pid) {
		editor = mPreferences.edit();
		editor.putString(cartId, pid);
		editor.commit();
	}

	public String getshowcartsize() {
		return mPreferences.getString(showcartsize, "");
	}

	public void setshowcartsize(String showcartsize1) {
		editor = mPreferences.edit();
		editor.putString(showcartsize, showcartsize1);
		editor.commit();
	}

	public String getPKContactInfoId() {
		return mPreferences.getString(PKContactInfoId, "");
	}

	/**
	 * Despite the parameter name cartId1, the value goes under the PKContactInfoId key.
	 */
	public void setPKContactInfoId(String cartId1) {
		editor = mPreferences.edit();
		editor.putString(PKContactInfoId, cartId1);
		editor.commit();
	}

	public String getfname() {
		return mPreferences.getString(fname, "");
	}

	public void setfname(String pid) {
		editor = mPreferences.edit();
		editor.putString(fname, pid);
		editor.commit();
	}

	public String getlname() {
		return mPreferences.getString(lname, "");
	}

	public void setlname(String pid) {
		editor = mPreferences.edit();
		editor.putString(lname, pid);
		editor.commit();
	}

	public String getemail() {
		return mPreferences.getString(email, "");
	}

	public void setemail(String pid) {
		editor = mPreferences.edit();
		editor.putString(email, pid);
		editor.commit();
	}

	public String getmnumber() {
		return mPreferences.getString(mnumber, "");
	}

	public void setmnumber(String pid) {
		editor = mPreferences.edit();
		editor.putString(mnumber, pid);
		editor.commit();
	}

	public String getPassword() {
		// Returns the stored salt:hash text, not a password. Checking a candidate means decoding
		// the salt and rehashing the candidate with the same PBKDF2 settings.
		return mPreferences.getString(password, "");
	}

	/**
	 * Keeps only a salted PBKDF2 hash of the password, as "salt:hash" in Base64, never the password.
	 */
	public void setPassword(String pid) {
		// A fresh 16-byte salt on each call makes two saves of the same password differ, so stored
		// strings cannot be compared directly.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		try {
			// 10000 iterations with a 256-bit key length give a 32-byte hash. A null pid throws
			// NullPointerException at toCharArray.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(pid.toCharArray(), salt, 10000, 256)).getEncoded();
			// NO_WRAP keeps line breaks out. 16 salt bytes become 24 Base64 characters and 32 hash
			// bytes become 44, so the value is 69 characters, with the colon, which Base64 never
			// uses, as the split point.
			pid = Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// A missing algorithm or bad key spec becomes an unchecked exception before any write,
			// so the old stored value stays.
			throw new IllegalStateException(e);
		}
		editor = mPreferences.edit();
		editor.putString(password, pid);
		editor.commit();
	}

	public String getaddressd() {
		return mPreferences.getString(address, "");
	}

	public void setaddressd(String adrs) {
		editor = mPreferences.edit();
		editor.putString(address, adrs);
		editor.commit();
	}

	public String getCity() {
		return mPreferences.getString(City, "");
	}

	public void setCity(String City1) {
		editor = mPreferences.edit();
		editor.putString(City, City1);
		editor.commit();
	}

	public String getDistrict() {
		return mPreferences.getString(District, "");
	}

	public void setDistrict(String District1) {
		editor = mPreferences.edit();
		editor.putString(District, District1);
		editor.commit();
	}

	public String getState() {
		return mPreferences.getString(State, "");
	}

	public void setState(String State1) {
		editor = mPreferences.edit();
		editor.putString(State, State1);
		editor.commit();
	}

	public String getPinCode() {
		return mPreferences.getString(PinCode, "");
	}

	public void setPinCode(String Pin) {
		editor = mPreferences.edit();
		editor.putString(PinCode, Pin);
		editor.commit();
	}

}
