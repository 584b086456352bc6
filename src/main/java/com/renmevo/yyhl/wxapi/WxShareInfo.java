/*
 * Holds the title, description, thumbnail URL and page URL that WxShareHelper.shareWebpage puts
 * into a WeChat webpage message. createDefault fills these with fixed campaign values.
 */
package com.renmevo.yyhl.wxapi;

public class WxShareInfo {

    private String title;
    private String description;
    /**
     * Also serves as the cache key: only its last path segment names the local thumbnail file.
     */
    private String thumbnailUrl;
    private String url;

    @Override
    public String toString() {
        // The output label and the "desc" field name differ from the class and field names, so
        // anything that searches logs should match this exact format.
        return "WxShareReponse{" +
                "title='" + title + '\'' +
                ", desc='" + description + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns a new object on each call, so a caller may change its fields without affecting other
     * callers.
     */
    public static WxShareInfo createDefault(){
        WxShareInfo info = new WxShareInfo();
        info.setDescription("新年到，送福利咯");
        info.setThumbnailUrl("http://promo.example/campaign/images/share.jpg");
        info.setTitle("微信抽奖");
        info.setUrl("http://promo.example/campaign/index.html");
        return info;
    }
}
