package app.adhan;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.download.FileDownloader;
import app.provider.AdhanProvider;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import app.ui2.d1_2;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import nd.o_2;

import u2.i_2;

public final class AdhanUriResolver implements AdhanProvider {
    public final String adhanName;
    public final File adhansDir;
    public final Context context;
    public final FileDownloader fileDownloader;

    public AdhanUriResolver(MuslimApp context, String adhanName) {
        o_2.z(context, "context");
        this.context = context;
        this.adhanName = adhanName;
        FileDownloader fileDownloader = FileDownloader.instance;
        if (fileDownloader != null) {
            this.fileDownloader = fileDownloader;
            this.adhansDir = new File(context.getFilesDir(), "adhans");
            // This creates filesDir/adhans if it is absent. An existing directory is left as is.
            this.adhansDir.mkdirs();
            return;
        }
        o_2.Z0("fileDownloader");
        throw null;
    }

    /**
     * The file must lie under a configured FileProvider root, otherwise IllegalArgumentException
     * is thrown.
     */
    public final Uri getContentUri(String filename) {
        o_2.z(filename, "filename");
        Context context = this.context;
        String string = context.getString(R.string.file_provider);
        File file = new File(this.adhansDir, filename);
        i_2 pathStrategy = FileProvider.a(context, string);
        try {
            String canonicalPath = file.getCanonicalPath();
            Map.Entry entry = null;
            for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
                String path = ((File) candidate.getValue()).getPath();
                // The longest matching root path wins, so a nested root beats its parent.
                if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                    entry = candidate;
                }
            }
            if (entry == null) {
                throw new IllegalArgumentException(d1_2.w("Failed to find configured root that contains ", canonicalPath));
            }
            String rootPath = ((File) entry.getValue()).getPath();
            // Example: root "/data/files/" and file "/data/files/adhans/a.mp3" give
            // "adhans/a.mp3". Without a trailing slash, the +1 skips the separator.
            if (rootPath.endsWith("/")) {
                canonicalPath = canonicalPath.substring(rootPath.length());
            } else {
                canonicalPath = canonicalPath.substring(rootPath.length() + 1);
            }
            Uri build = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(Uri.encode((String) entry.getKey()) + '/' + Uri.encode(canonicalPath, "/")).build();
            o_2.y(build, "getUriForFile(...)");
            return build;
        } catch (IOException e) {
            // A failure from getCanonicalPath surfaces as IllegalArgumentException, like a file
            // outside any root.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }
}
