/*
 * Holds app-wide values shared by every screen: keys for user profile and feature-flag entries in
 * shared preferences, result codes, user-facing error messages and event codes. A few fields are
 * mutable statics rather than constants. Any class can read or overwrite them, so they act as
 * process-wide state with no owner.
 */
package com.eldatia.marrylove;

import com.tencent.connect.UserInfo;

/**
 * Preference keys must stay unchanged between releases, or values stored under the old key can no
 * longer be read back.
 */
public class Constants {

	public static final int REQ_TIMEOUT = 10;
	// 定义结果码
	public static final int RESULT_CODE_INT = 0;
	// 指纹密码输错次数
	public static final String PREF_IS_FINGER_PWD_ERROR = "pwd_error";
	// 定义结果码 string 类型
	public static final String RESULT_CODE_STRING = "0000";
	// 网络连接失败的提示信息
	public static final String NETWORK_CONNECT_ERROR = "网络连接失败，请检查您的网络后再重试!";
	// 服务器错误的提示信息
	public static final String SERVER_BUSY_ERROR = "服务器繁忙，请稍后重试！";
	// 第三方登录标记
	public static final String OTHER_LOGIN = "otherogin";
	/**
	 * A preference key for the fast-login real name, kept apart from PREF_USER_TRUENAME so the two
	 * values never overwrite each other.
	 */
	public static final String FAST_USER_TRUENAME = "fast_truename";
	// 搜索历史
	public static final String SEARCH_HISTORY = "search_history";

	// 用户信息
	public static final String PREF_USER_ID = "user_id";
	// 用户账号
	public static final String PREF_USER_ACCOUNT = "user_account";
	// 认证状态
	public static final String PREF_USER_AUTH = "user_auth";
	// 城市ID
	public static final String PREF_USER_CITY_ID = "user_city_id";
	// 城市名称
	public static final String PREF_USER_CITY_NAME = "user_city_name";
	// 真实姓名
	public static final String PREF_USER_TRUENAME = "user_truename";
	// 手机号
	public static final String PREF_USER_PHONE = "user_phone";
	// 用户名
	public static final String PREF_USER_NAME = "user_name";
	// 用户头像
	public static final String PREF_USER_PHOTO = "user_photo";
	// TOKEN
	public static final String PREF_USER_TOKEN = "user_token";
	//推广码
	public static final String PREF_USER_INVITE = "user_invite";

	/**
	 * Key for the first-login flag.
	 */
	public static final String PREF_ISFRIST_LOGIN = "isfrist_login";
	// 整体指纹密码功能开关
	public static final String PREF_IS_OPEN_FINGER_PWD = "is_open_pwd";
	// 自动开锁
	public static final String PREF_IS_AUTO_OPENLOCK = "is_auto_openlock";
	/**
	 * A mutable static that holds the last UserInfo stored by any caller until it is replaced.
	 */
	public static com.tencent.connect.UserInfo userInfo;
	public static boolean isOpenLock = false;

	public static final String PREF_IS_ADD_TIP = "is_add_tip";
	// 首页提示
	public static final String PREF_IS_HOME_TIP = "is_home_tip";
	// 手机号
	public static String mobilePhone;
	/**
	 * A plain static flag, so it keeps its value across activities until some code resets it.
	 */
	public static boolean isInAddFingerPage = false;

	// 发布用的事件变量
	public static final int EVENT_ADD_COLLENTION = 100;
	/**
	 * Event codes must stay distinct from one another so that each event can be told apart.
	 */
	public static final int EVENT_ADD_LOCK = 101;
	public static final int EVENT_EDIT_USERINFO = 102;

}
