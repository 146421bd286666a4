// Stand-in for com.library.storage.dir (not served): one folder of a DirType; child folders are added with addChild.
package com.library.storage.dir;

public class Directory {

    public Directory addChild(DirType type, String name) {
        return new Directory();
    }

}
