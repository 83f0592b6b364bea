/*
 * Pairs a picture with a URL; both private fields have getters and no setters.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class HomeVoice extends LLDataBase {

    private String voiceImg;
    private String voiceUrl;

    public String getVoiceImg() {
        return voiceImg;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
