/*
 * Small file helpers. The size and delete helpers pass straight to java.io.File. unzip extracts a
 * whole archive into a directory and refuses any entry whose path resolves outside that directory.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

    public static long sizeOf(File file) {
        return file.length();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Extracts every entry of the zip at zipPath under destDir. Returns false on any read or write
     * error.
     */
    public static boolean unzip(String zipPath, String destDir) {
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                // Both paths are made canonical, so ".." segments and symbolic links are resolved
                // before they are compared.
                String destPath = new File(destDir).getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // The separator is appended so that a sibling such as "out2" is not taken as lying
                // inside "out". An entry that escapes ends the whole extraction with false, and
                // entries already written stay on disk.
                if (!targetPath.equals(destPath)
                        && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Entry outside destination directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent directories are created here because a file entry can come before its
                // directory entry, or come without one.
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // True only after every entry has been read and written.
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
