/*
 * Holds the app's custom permission name as a string constant.
 */
package com.ixvafen.baobao;

@SuppressWarnings("all")
public final class Manifest {
	public static final class permission {
	  public static final String JPUSH_MESSAGE = "com.ixvafen.baobao.permission.JPUSH_MESSAGE";
	}
}
