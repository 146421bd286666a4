/*
 * Declares the app's folder tree for the storage library: one root folder ".newsdzj" of type
 * RESURCE with nine typed subfolders beneath it.
 */
package com.misara.application;

import com.library.storage.dir.DirType;
import com.library.storage.dir.Directory;
import com.library.storage.dir.DirectoryContext;

import java.util.ArrayList;
import java.util.List;

public class BMDirContext extends DirectoryContext {

    public BMDirContext(String directoryPrex) {
        // directoryPrex is handed unchanged to DirectoryContext, which is where it is used.
        super(directoryPrex);
    }

    @Override
    protected List<Directory> initDirectories() {
        final List<Directory> directories = new ArrayList<Directory>();
        // AddChild returns the root entry, so each subfolder below is attached to ".newsdzj" and
        // not placed at the top level; the list returned holds the single root.
        Directory directory = AddChild(directories, DirType.RESURCE, ".newsdzj");
        //子文件夹
        directory.addChild(DirType.LOG, "log");
        directory.addChild(DirType.HTTP, "http");
        directory.addChild(DirType.SCREENSHOT, "screenshot");
        directory.addChild(DirType.DEX, "dex");
        directory.addChild(DirType.RES, "res");
        directory.addChild(DirType.DOWNLOAD, "download");
        directory.addChild(DirType.USER, "user");
        directory.addChild(DirType.CACHE, "cache");
        directory.addChild(DirType.DATA, "data");
        return directories;
    }
}
