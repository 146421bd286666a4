/*
 * Locates and manages the directory used for downloaded APK files, in both the external and the
 * internal cache. A lazily created singleton comes from a holder class, so class loading handles
 * thread-safe creation. init must be called with the Application before any other method, because
 * the other methods build paths from the two directories it stores.
 */
package com.misara.utils;

import android.app.Application;

import java.io.File;

/**
 * File Utils
 */
public class FileUtils {
    private static final String APKCAHEDIR = "/sdapk";

    private File externalCacheDir;
    private File cacheDir;

    private FileUtils() {
        //inner constructor
    }

    public static FileUtils getInstance() {
        return FileUtilsInner.instance;
    }

    /**
     * init file cache dir
     *
     * @param app application
     */
    public void init(Application app) {
        externalCacheDir = app.getExternalCacheDir();
        cacheDir = app.getCacheDir();
    }

    /**
     * 初始化 apk 缓存目录
     */
    private void initApkDir() {
        // Both copies are created each time, so either location can be used later.
        File apkDir = new File(externalCacheDir + APKCAHEDIR);
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }

        File fileByInternal = new File(cacheDir + APKCAHEDIR);
        if (!fileByInternal.exists()) {
            fileByInternal.mkdirs();
        }
    }

    /**
     * 获得 apk 缓存目录
     *
     * @return apk 缓存目录路径
     */
    public String getApkCacheDir() {
        initApkDir();

        // Prefers external storage and falls back to the internal cache when the external
        // directory is unavailable (null).
        return (externalCacheDir == null ? cacheDir.getAbsolutePath() : externalCacheDir.getAbsolutePath()) + APKCAHEDIR;
    }

    /**
     * 删除制定的 apk 文件
     *
     * @param fileName 文件名
     */
    public void deleteApkCacheFile(String fileName) {
        // The file is removed from both locations, since getApkCacheDir may have pointed to either
        // one.
        File fileByInternal = new File(cacheDir + APKCAHEDIR, fileName);
        if (fileByInternal.exists()) {
            fileByInternal.delete();
        }

        File fileByEx = new File(externalCacheDir + APKCAHEDIR, fileName);
        if (fileByEx.exists()) {
            fileByEx.delete();
        }
    }

    /**
     * inner class to init the instance
     */
    private static class FileUtilsInner {
        private static FileUtils instance = new FileUtils();
    }
}
