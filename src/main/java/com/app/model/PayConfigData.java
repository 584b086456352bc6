/*
 * Wraps a single SuperSayHelloInfo value behind a plain getter and setter.
 */
package com.app.model;

public class PayConfigData {

	private SuperSayHelloInfo superSayHelloInfo;

	public SuperSayHelloInfo getSuperSayHelloInfo() {
		return superSayHelloInfo;
	}

	public void setSuperSayHelloInfo(SuperSayHelloInfo superSayHelloInfo) {
		this.superSayHelloInfo = superSayHelloInfo;
	}
}
