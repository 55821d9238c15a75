/*
 * Copies one file into another and checks whether a path names an existing file, treating null or
 * blank paths as no file.
 */
package com.talvovel.meeting.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 文件拷贝
     *
     * @param from 复制源文件
     * @param to   复制目标文件
     */
    public static void copy(File from, File to) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(from);
            // An existing target file is truncated and overwritten.
            fos = new FileOutputStream(to);
            byte[] buffer = new byte[1024];
            int len;
            // The loop stops at end of input, where read returns -1; a 1024-byte buffer never
            // yields a 0 read.
            while ((len = fis.read(buffer)) > 0)
                fos.write(buffer, 0, len);
        } catch (Exception e) {
            // Errors are printed, not thrown, so the caller cannot tell a failed or partial copy
            // from a complete one.
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isFileExists(final String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    public static File getFileByPath(final String filePath) {
        // Example: "" or "   " gives null, and isFileExists then returns false without touching
        // the file system.
        return isSpace(filePath) ? null : new File(filePath);
    }

    private static boolean isSpace(final String s) {
        if (s == null) return true;
        // Any non-whitespace character makes the string count as a real path.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
