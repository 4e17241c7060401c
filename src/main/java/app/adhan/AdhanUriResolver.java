package app.adhan;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.download.FileDownloader;
import app.provider.AdhanProvider;

import com.sylalor.expert.R;
import com.sylalor.expert.app.MuslimApp;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AdhanUriResolver implements AdhanProvider {
    public final String adhanName;
    public final File adhansDir;
    public final Context context;
    public final FileDownloader fileDownloader;

    public AdhanUriResolver(MuslimApp context, String adhanName) {
        Intrinsics.checkNotNullParameter(context, "context");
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
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloader");
        throw null;
    }

    /**
     * The file must lie under a configured FileProvider root, otherwise IllegalArgumentException
     * is thrown.
     */
    public final Uri getContentUri(String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Context context = this.context;
        String string = context.getString(R.string.file_provider);
        File file = new File(this.adhansDir, filename);
        return FileProvider.getUriForFile(context, string, file);
    }
}
