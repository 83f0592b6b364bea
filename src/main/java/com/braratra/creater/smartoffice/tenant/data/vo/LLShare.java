/*
 * Pairs an LLWeixinShare and an LLSinaShare in one serializable object. Either may be null when
 * its setter was never called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LLShare extends LLDataBase {

	private LLWeixinShare weixin;
	private LLSinaShare sinaVo;

	public LLWeixinShare getWeixin() {
		return weixin;
	}

	public void setWeixin(LLWeixinShare weixin) {
		this.weixin = weixin;
	}

	public LLSinaShare getSinaVo() {
		return sinaVo;
	}

	public void setSinaVo(LLSinaShare sinaVo) {
		this.sinaVo = sinaVo;
	}
}
