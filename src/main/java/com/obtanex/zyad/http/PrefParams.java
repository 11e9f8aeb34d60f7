/*
 * Holds two constant string keys, WXOPENID and CODE.
 */
package com.obtanex.zyad.http;

public class PrefParams {
	public static final String WXOPENID = "wxopenid";

	public static final String CODE = "code";

}
