package com.qihoo360.replugin;

/**
 * Stand-in for RePlugin's RePluginConfig (minified name h; not served by any registry): the
 * host's settings and callbacks, taken and not used, as no plug-in is loaded here.
 */
public class h {
    public h a(boolean verifySign) {
        return this;
    }

    public h b(boolean useHostClassIfNotFound) {
        return this;
    }

    public h e(boolean printDetailLog) {
        return this;
    }

    public h a(j eventCallbacks) {
        return this;
    }

    public h a(f callbacks) {
        return this;
    }
}
