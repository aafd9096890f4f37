/*
 * Computes a CRC32 over a zip file's central directory, giving a checksum that changes when the
 * list of entries changes. computeFileCrc opens the file read-only and calls
 * findEndOfCentralDirectory, which scans backwards for the end record to learn the directory's
 * size and offset. computeEntryCrc then hashes exactly that byte range, and the file is closed in
 * a finally block.
 */
package app.zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrc {

    public static class CentralDirectory {
        public long size;
        public long offset;
    }

    /**
     * 计算中央目录数据的CRC
     */
    public static long computeEntryCrc(RandomAccessFile raFile, CentralDirectory dir)
            throws IOException {
        // Reads in 16 KiB chunks capped at the remaining byte count; for example, a 40000-byte
        // directory is read as 16384, 16384 and 7232 bytes. If the file ends before the recorded
        // size, reading stops at end of file.
        CRC32 crc = new CRC32();
        long end = dir.size;
        int readSize = 1024 * 16;
        raFile.seek(dir.offset);
        byte[] buffer = new byte[readSize];

        int read;
        while((read = raFile.read(buffer, 0, (int) Math.min(readSize, end)))
                != -1 ) {
            crc.update(buffer, 0, read);
            end -= read;
            if(end == 0) {
                break;
            }
        }

        return crc.getValue();
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public static CentralDirectory findEndOfCentralDirectory(RandomAccessFile raFile)
            throws IOException, ZipException {

        // 22 bytes is the fixed size of the end record without a comment, so the last place it can
        // start is the file length minus 22.
        long stop = raFile.length() - 22;
        if (stop < 0 ) {
            throw new ZipException("File too short to be a zip file: " + raFile.length());
        }

        // A trailing zip comment is at most 65535 bytes, so the scan backs up no more than 64 KiB
        // from that position, clamped at the file start.
        long start = stop - 0x10000 > 0 ? stop - 0x10000 : 0;
        int ENDSIG = 101010256;
        // readInt is big-endian while zip fields are little-endian, so the signature is
        // byte-reversed for comparison. The size and offset below are reversed the same way and
        // masked to unsigned 32-bit values.
        int maxSigLength = Integer.reverseBytes(ENDSIG);
        do {
            // Seek from beginning of the file to search for signature
            raFile.seek(stop);

            // Check signature
            if (raFile.readInt() == maxSigLength) {
                //number of disks
                raFile.skipBytes(2);
                //number of disk with start of central directory
                raFile.skipBytes(2);

                //total number of entries in the central dir on this disk
                raFile.skipBytes(2);
                //total number of entries in the central dir
                raFile.skipBytes(2);

                CentralDirectory centralDirectoryInformation = new CentralDirectory();

                //size of central dir
                centralDirectoryInformation.size = Integer.reverseBytes(raFile.readInt())
                        & 0xFFFFFFFFL;
                //offset of central directory
                centralDirectoryInformation.offset = Integer.reverseBytes(raFile.readInt())
                        & 0xFFFFFFFFL;
                return centralDirectoryInformation;
            }

            // Moves back one byte per try because the comment length is not known in advance.
            stop--;
        }
        while (stop >= start);

        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * 获取zip文件中央目录的CRC
     */
    public static long computeFileCrc(File file) throws IOException {
        RandomAccessFile raFile = new RandomAccessFile(file, "r");

        try {
            CentralDirectory dir = findEndOfCentralDirectory(raFile);

            return computeEntryCrc(raFile, dir);
        } finally {
            raFile.close();
        }
    }
}
