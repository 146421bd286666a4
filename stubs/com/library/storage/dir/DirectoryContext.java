// Stand-in for com.library.storage.dir (not served): a folder tree under a root path, laid out by the subclass.
package com.library.storage.dir;

import java.util.List;

public abstract class DirectoryContext {
    public DirectoryContext(String directoryPrex) {
    }

    protected abstract List<Directory> initDirectories();

    /** Adds a top folder to the list and returns it, so children can be added. */
    protected Directory AddChild(List<Directory> directories, DirType type, String name) {
        Directory directory = new Directory();
        directories.add(directory);
        return directory;
    }
}
