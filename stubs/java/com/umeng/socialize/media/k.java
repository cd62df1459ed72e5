package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb under the minified name k: b = setTitle,
 * a(String) = setDescription, a(UMImage) = setThumb.
 */
public class k extends UMWeb {
    public k(String url) {
        super(url);
    }

    public void b(String title) {
        setTitle(title);
    }

    public void a(String description) {
        setDescription(description);
    }

    public void a(UMImage thumb) {
        setThumb(thumb);
    }
}
