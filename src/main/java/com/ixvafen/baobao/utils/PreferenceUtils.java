/*
 * Keeps the app's user and login values in one private SharedPreferences file through a single
 * shared instance. Callers get the instance from init, then read with typed getters that return
 * false, 0 or null when a key was never written, and write with setters that put one value and
 * commit it at once. Each setter writes only its own key, while clear removes every key in the
 * file. A getter and its setter must agree on type, because a key is stored with the type its
 * setter used.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	/**
	 * Name of the preferences file; changing it leaves values already saved under the old name
	 * unread.
	 */
	private final static String PREFERENCE_NAME = "_ZYKJMJ";
	/**
	 * Static and set only by the constructor, which init runs once; every getter reads through it.
	 */
	private static SharedPreferences mSharedPreference;
	/**
	 * One editor is reused for every write; each setter puts a single key and commits it before
	 * returning.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * The single instance, created on the first init call and kept for the life of the process.
	 */
	private static PreferenceUtils mUtil;

	/**
	 * Key strings are case sensitive and must stay unchanged, or values saved earlier are no
	 * longer found; PHONE and TEL, and PASSWORD and PASSWORDS, are separate keys.
	 */
	private final static String LOGIN = "login";
	private final static String ID = "id";
	private static final String WXID = "wxId";
	private static final String QQID = "qqId";
	private final static String AREAID = "areaId";
	private final static String LV = "lv";
	private final static String CHECKED = "checked";
	private final static String BREAKS = "breaks";
	private final static String ZBREAK = "zbreak";
	private final static String OVERTIME = "overtime";
	private final static String STATUS = "status";
	private final static String MONEYS = "moneys";
	private static final String TEL = "tel";
	private static final String PHONE = "Phone";
	private static final String COMPANY = "Company";
	private static final String BACKGROUND = "background";
	private static final String IMAGEPATH = "ImagePath";
	private static final String ADDRESS = "address";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private static final String AVATAR = "avatar";//头像
	private static final String REALNAME = "realname";//真实姓名
	private static final String KEFU = "kefu";
	private static final String MANAGER = "manager";
	private static final String VERSION = "version";
	private static final String QIANMING = "qianming";
	private static final String IS_INTRO = "is_intro";
	private static final String SEX = "sex";
	private static final String TOKEN = "Token";
	private static final String WEIZHI = "weizhi";
	private static final String BORN ="born";
	private static final String ADDTIME ="addtime";
	private static final String LNG = "lng";
	private static final String LAT = "lat";
	private static final String PROVINCE = "province";
	private static final String CITY = "city";
	private static final String DISTRICT ="district";
	private static final String PAG ="pag";
	private static final String PASSWORDS ="passwords";
	private static final String ALIPAY = "alipay";
	/**
	 * Holds a whole user object in string form; the getter returns the string exactly as it was
	 * set, so any parsing happens outside this class.
	 */
	private static final String USERBEAN = "userBean";

	/**
	 * 单例
	 * 
	 * @param context
	 */
	private PreferenceUtils(Context context) {// 构造函数
		// MODE_PRIVATE keeps the file readable only by this app.
		mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		mEditor = mSharedPreference.edit();
	}

	/**
	 * Synchronized so that two threads calling at once cannot build two instances; after the first
	 * call the context argument is not used and the instance built from the first context is
	 * returned.
	 */
	public synchronized static PreferenceUtils init(Context context) {
		if (null == mUtil) {
			mUtil = new PreferenceUtils(context);
		}
		return mUtil;
	}

	
	/*===========================================================get===============================================*/
	
	public boolean isLogin() {
		// Defaults to false, so a fresh install or a cleared file makes isLogin return false.
		return mSharedPreference.getBoolean(LOGIN, false);
	}


	public int getId() {
		// 0 is returned both when no id was saved and when 0 was saved, so the two cases cannot be
		// told apart here.
		return mSharedPreference.getInt(ID, 0);
	}
	public String getWxId() {
		// String getters return null, not an empty string, when nothing was saved, so callers must
		// check for null.
		return mSharedPreference.getString(WXID, null);
	}

	public String getQqId() {
		return mSharedPreference.getString(QQID, null);
	}
	public int getAreaId() {
		return mSharedPreference.getInt(AREAID, 0);
	}

	public int getLv() {
		return mSharedPreference.getInt(LV, 0);
	}
	public int getChecked() {
		return mSharedPreference.getInt(CHECKED, 0);
	}
	public int getBreaks() {
		return mSharedPreference.getInt(BREAKS, 0);
	}
	public int getZbreak() {
		return mSharedPreference.getInt(ZBREAK, 0);
	}
	public int getOvertime() {
		return mSharedPreference.getInt(OVERTIME, 0);
	}
	public int getStatus() {
		return mSharedPreference.getInt(STATUS, 0);
	}

	public float getMoneys() {
		// The int literal 0 widens to 0.0f as the float default; reading fails with
		// ClassCastException if this key was ever written as another type.
		return mSharedPreference.getFloat(MONEYS, 0);
	}
	public String getTel() {
		return mSharedPreference.getString(TEL, null);
	}
	public String getPhone() {
		return mSharedPreference.getString(PHONE, null);
	}
	public String getCompany() {
		return mSharedPreference.getString(COMPANY, null);
	}
	public String getBackground() {
		return mSharedPreference.getString(BACKGROUND, null);
	}
	public String getImagePath() {
		return mSharedPreference.getString(IMAGEPATH, null);
	}
	public String getAddress() {
		return mSharedPreference.getString(ADDRESS, null);
	}
	public String getUsername() {
		return mSharedPreference.getString(USERNAME, null);
	}
	public String getPassword() {
		return mSharedPreference.getString(PASSWORD, null);
	}
	
	public String getAvatar() {
		return mSharedPreference.getString(AVATAR, null);
	}
	public String getRealName() {
		return mSharedPreference.getString(REALNAME, null);
	}
	public String getKefu() {
		return mSharedPreference.getString(KEFU, null);
	}
	public int getManager() {
		// Manager is kept as an int, unlike most neighbouring fields, so setManager and getManager
		// must both stay int.
		return mSharedPreference.getInt(MANAGER, 0);
	}
	public String getVersion() {
		return mSharedPreference.getString(VERSION, null);
	}
	public String getQianming(){
		return mSharedPreference.getString(QIANMING, null);
	}
	public String getIsIntro(){
		// Kept as a String, not a boolean, so it must be written through setIsIntro with text.
		return mSharedPreference.getString(IS_INTRO, null);
	}
	public String getSex(){
		return mSharedPreference.getString(SEX, null);
	}
	public String getToken(){
		return mSharedPreference.getString(TOKEN, null);
	}
	public String getWeizhi(){
		return mSharedPreference.getString(WEIZHI, null);
	}
	public String getBorn(){
		return mSharedPreference.getString(BORN, null);
	}
	public String getAddtime(){
		return mSharedPreference.getString(ADDTIME, null);
	}
	public String getLng(){
		return mSharedPreference.getString(LNG, null);
	}
	public String getLat(){
		return mSharedPreference.getString(LAT, null);
	}
	public String getProvince(){
		return mSharedPreference.getString(PROVINCE, null);
	}
	public String getCity(){
		return mSharedPreference.getString(CITY, null);
	}
	public String getDistrict(){
		return mSharedPreference.getString(DISTRICT, null);
	}
	public String getPag(){
		return mSharedPreference.getString(PAG, null);
	}
	
	public String getPasswords(){
		return mSharedPreference.getString(PASSWORDS, null);
	}
	public String getAlipay(){
		return mSharedPreference.getString(ALIPAY, null);
	}
	public String getUserBean() {
		return mSharedPreference.getString(USERBEAN, null);
	}
	/*===========================================================set===============================================*/
	public void setUserBean(String userBean) {
		// commit writes to disk synchronously and returns a success flag that is dropped here;
		// each setter call blocks its thread until the write finishes.
		mEditor.putString(USERBEAN, userBean);
		
		mEditor.commit();
	}
	public void setLogin(boolean login) {
		// Committed at once, so the login flag survives a process restart even if no other value
		// is written.
		mEditor.putBoolean(LOGIN, login);
		
		mEditor.commit();
	}
	public void setId(int id) {
		mEditor.putInt(ID, id);
		
		mEditor.commit();
	}
	public void setWxId(String wxId) {
		mEditor.putString(WXID, wxId);
		
		mEditor.commit();
	}
	public void setQqId(String qqId) {
		mEditor.putString(QQID, qqId);
		
		mEditor.commit();
	}
	public void setAreaId(int areaId) {
		mEditor.putInt(AREAID, areaId);
		
		mEditor.commit();
	}

	public void setLv(int lv) {
		mEditor.putInt(LV, lv);
		
		mEditor.commit();
	}

	public void setChecked(int checked) {
		mEditor.putInt(CHECKED, checked);
		
		mEditor.commit();
	}
	public void setBreaks(int breaks) {
		mEditor.putInt(BREAKS, breaks);
		
		mEditor.commit();
	}
	public void setZbreak(int zbreak) {
		mEditor.putInt(ZBREAK, zbreak);
		
		mEditor.commit();
	}
	public void setOvertime(int overtime) {
		mEditor.putInt(OVERTIME, overtime);
		
		mEditor.commit();
	}
	public void setStatus(int status) {
		mEditor.putInt(STATUS, status);
		
		mEditor.commit();
	}
	public void setMoneys(float moneys) {
		// Stored as a float, so a value such as 0.1 is kept as the nearest float, not as an exact
		// decimal.
		mEditor.putFloat(MONEYS, moneys);
		
		mEditor.commit();
	}

	public void setUsername(String username) {
		mEditor.putString(USERNAME, username);

		mEditor.commit();
	}
	public void setAlipay(String alipay) {
		mEditor.putString(ALIPAY, alipay);

		mEditor.commit();
	}
	public void setBorn(String born){
		mEditor.putString(BORN, born);

		mEditor.commit();
	}
	public void setLng(String lng){
		// Coordinates are stored as strings, so getLng and getLat return the exact text passed in,
		// with no rounding.
		mEditor.putString(LNG, lng);

		mEditor.commit();
	}
	public void setLat(String lat){
		mEditor.putString(LAT, lat);

		mEditor.commit();
	}
	public void setProvince(String province){
		mEditor.putString(PROVINCE, province);

		mEditor.commit();
	}
	public void setCity(String city){
		mEditor.putString(CITY, city);

		mEditor.commit();
	}
	public void setDistrict(String district){
		mEditor.putString(DISTRICT, district);

		mEditor.commit();
	}
	public void setPag(String pag){
		mEditor.putString(PAG, pag);

		mEditor.commit();
	}
	public void setPasswords(String passwords){
		// Saved under its own key, separate from the one setPassword uses.
		mEditor.putString(PASSWORDS, passwords);

		mEditor.commit();
	}

	public void setPassword(String password) {
		mEditor.putString(PASSWORD, password);

		mEditor.commit();
	}

	public void setAvatar(String avatar) {
		mEditor.putString(AVATAR, avatar);

		mEditor.commit();
	}
	
	public void setManager(int manager) {
		mEditor.putInt(MANAGER, manager);
		
		mEditor.commit();
	}
	
	public void setQianming(String qianming) {
		mEditor.putString(QIANMING, qianming);
		
		mEditor.commit();
	}
	
	public void setRealName(String realname) {
		mEditor.putString(REALNAME, realname);
		
		mEditor.commit();
	}
	public void setTel(String tel) {
		mEditor.putString(TEL, tel);
		
		mEditor.commit();
	}
	public void setPhone(String phone) {
		mEditor.putString(PHONE, phone);
		
		mEditor.commit();
	}
	public void setWeizhi(String weizhi){
		mEditor.putString(WEIZHI, weizhi);
		
		mEditor.commit();
	}
	public void setAddtime(String addtime){
		mEditor.putString(ADDTIME, addtime);
		
		mEditor.commit();
		
	}
	public void setBackground(String background) {
		mEditor.putString(BACKGROUND, background);
		
		mEditor.commit();
	}
	public void setImagePath(String imagePath) {
		mEditor.putString(IMAGEPATH, imagePath);
		
		mEditor.commit();
	}
	public void setAddress(String address) {
		mEditor.putString(ADDRESS, address);
		
		mEditor.commit();
	}
	public void setKefu(String kefu) {
		mEditor.putString(KEFU, kefu);
		
		mEditor.commit();
	}
	public void setVersion(String version) {
		mEditor.putString(VERSION, version);
		
		mEditor.commit();
	}
	public void setIsIntro(String isIntro){
		mEditor.putString(IS_INTRO, isIntro);
		
		mEditor.commit();
	}
	public void setSex(String sex){
		mEditor.putString(SEX, sex);
		
		mEditor.commit();
	}
	public void setToken(String token){
		// Passing null removes the key, after which getToken returns null again.
		mEditor.putString(TOKEN, token);
		
		mEditor.commit();
	}
	/*===========================================================clear===============================================*/
	public void clear() {
		// Removes every key in this file, not only those listed above; after the commit every
		// getter returns its default of false, 0 or null.
		mEditor.clear();

		mEditor.commit();
	}
}
