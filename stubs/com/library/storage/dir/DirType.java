// Stand-in for com.library.storage.dir (not served): the kinds of app folders.
package com.library.storage.dir;

public enum DirType {
    RESURCE, LOG, HTTP, SCREENSHOT, DEX, RES, DOWNLOAD, USER, CACHE, DATA
}
