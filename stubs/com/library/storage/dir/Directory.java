// Stand-in for com.library.storage.dir (not served): one named folder of a DirType with its child folders.
package com.library.storage.dir;

import java.util.ArrayList;
import java.util.List;

public class Directory {
    private final DirType type;
    private final String name;
    private final List<Directory> children = new ArrayList<Directory>();

    public Directory(DirType type, String name) {
        this.type = type;
        this.name = name;
    }

    public Directory addChild(DirType type, String name) {
        Directory child = new Directory(type, name);
        children.add(child);
        return child;
    }

}
