/*
 * Holds a charging mode and a token amount as two plain ints. The setters do not check the values
 * they receive.
 */
package com.app.model.response;

public class GetSuperSayHelloTypeResponse {
	private int payType; //扣费方式：1=按次  ， 2=按东LamiQ 
	private int tokenNum;//扣费数量：1=扣1个， 5=扣5个….依此类推
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public int getTokenNum() {
		return tokenNum;
	}
	public void setTokenNum(int tokenNum) {
		this.tokenNum = tokenNum;
	}
	
}
