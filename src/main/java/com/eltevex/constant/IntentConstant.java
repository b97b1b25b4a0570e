/*
 * Holds the key and value for marking an intent as an account switch.
 */
package com.eltevex.constant;

public interface IntentConstant {
	
	final class IntentChangeAccount{
		public static final String CHAGNEACCOUNT = "1";
		/** 切换账号需要传递的key **/
		public static final String CHAGNEACCOUNTKEY = "changeAccount";
	}
}
