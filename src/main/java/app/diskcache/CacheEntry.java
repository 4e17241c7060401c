/*
 * Tracks one key of a disk cache that stores a fixed number of values per key, each in its own
 * file. The constructor derives a clean file and a temporary dirty file for every value index.
 * snapshot opens the clean files and hands them to a CacheSnapshot. When the cache's
 * civilizedFileSystem flag is false, each opened file raises openReaders. The matching
 * EditTrackingSource lowers it on close and can then remove the entry.
 */
package app.diskcache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import nd.o_2;

import rk.w_2;
import rk.y_2;

import z.k0_2;

public final class CacheEntry {
  public final DiskCache cache;

  public final String key;

  /**
   * Sized to the cache's valueCount, with one slot per value file. snapshot clones this array
   * rather than passing the array itself.
   */
  public final long[] lengths;

  public final ArrayList cleanFiles;

  public final ArrayList dirtyFiles;

  public boolean readable;

  public boolean writable;

  public k0_2 currentEditor;

  public int openReaders;

  public long sequenceNumber;

  public CacheEntry(DiskCache cache, String key) {
      o_2.z(cache, "this$0");
      o_2.z(key, "key");
      this.cache = cache;
      this.key = key;
      int n = cache.valueCount;
      this.lengths = new long[n];
      this.cleanFiles = new ArrayList<>();
      this.dirtyFiles = new ArrayList<>();
      // For key "k" and a valueCount of 2, the loop yields clean files k.0 and k.1 and dirty files
      // k.0.tmp and k.1.tmp in the cache directory. setLength cuts the builder back to "k." before
      // the next index.
      StringBuilder fileBuilder = new StringBuilder(key);
      fileBuilder.append('.');
      int truncateTo = fileBuilder.length();
      for (int i = 0; i < n; ++i) {
          fileBuilder.append(i);
          cleanFiles.add(new File(this.cache.directory, fileBuilder.toString()));
          fileBuilder.append(".tmp");
          dirtyFiles.add(new File(this.cache.directory, fileBuilder.toString()));
          fileBuilder.setLength(truncateTo);
        }
    }

  // Opens a source for every clean file; null when the entry cannot be read now
  public CacheSnapshot snapshot() {
    try {
      byte[] empty = fk.b_2.a;
      if (!readable) {
        return null;
      }
      DiskCache cache = this.cache;
      // With civilizedFileSystem false, an entry that has an editor or is marked writable yields
      // no snapshot at all.
      if (!cache.civilizedFileSystem && (currentEditor != null || writable)) {
        return null;
      }
      ArrayList sources = new ArrayList<>();
      long[] lengths = (long[]) this.lengths.clone();
      try {
          int count = cache.valueCount;
          for (int i = 0; i < count; i++) {
              mk.b_2 fileSystem = cache.fileSystem;
              File file = (File) cleanFiles.get(i);
              ((mk.a_2) fileSystem).getClass();
              o_2.z(file, "file");
              Logger logger = rk.o_2.a;
              rk.b_2 fileSource = new rk.b_2(new FileInputStream(file), y_2.d);
              Object source = fileSource;
              // Only in that mode is the source wrapped, so that closing it decrements
              // openReaders. The counter rises once for each value file opened.
              if (!cache.civilizedFileSystem) {
                  openReaders++;
                  source = new EditTrackingSource(fileSource, cache, this);
                }
              sources.add(source);
            }
          return new CacheSnapshot(this.cache, this.key, sequenceNumber, sources, lengths);
        } catch (FileNotFoundException e) {
          for (w_2 source : (ArrayList<w_2>) sources) {
              fk.b_2.b(source);
            }
          try {
              if (false) {
                throw (IOException) null;
              }
              cache.removeEntry(this);
            } catch (IOException ignored) {
            }
          return null;
        }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
    }

  // Rethrows checked exceptions that the method does not declare
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
