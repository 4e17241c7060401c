// Runs in generate-sources (gmavenplus): prepares what Gradle's Android plugin would.
// 1. Copies src/main/java to target/app-src, less the files build/excluded.txt names.
// 2. Unpacks each AAR dependency and puts its classes.jar (with its libs/*.jar) on the class path.
// 3. Runs Debian's aapt over src/main/res and the AARs' res: the app's R, each library's R,
//    and target/resources.ap_, which Robolectric loads through com/android/tools/test_config.properties.
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File base = project.basedir
File target = new File(project.build.directory)
target.mkdirs()

// ---- 1. sources
def excluded = new File(base, 'build/excluded.txt').readLines()*.trim().findAll { it && !it.startsWith('#') }
File srcRoot = new File(base, 'src/main/java')
File appSrc = new File(target, 'app-src')
appSrc.deleteDir()
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = srcRoot.toPath().relativize(f.toPath()).toString()
    if (excluded.any { it.endsWith('/') ? rel.startsWith(it) : rel == it }) return
    File out = new File(appSrc, rel)
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
}
File rDir = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

// ---- 2. AARs
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            File out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { Files.copy(it, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def aars = []
File aarRoot = new File(target, 'aars')
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(a.file, dir)
    File jar = new File(dir, 'classes.jar')
    def libs = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }
    if (libs) {
        File merged = new File(dir, 'merged.jar')
        if (!merged.exists()) {
            def seen = [] as Set
            new ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([jar] + libs).each { File j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().each { ZipEntry e ->
                            if (e.directory || !seen.add(e.name)) return
                            zos.putNextEntry(new ZipEntry(e.name))
                            z.getInputStream(e).withCloseable { zos << it }
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        jar = merged
    }
    if (!jar.exists()) {
        // an AAR without classes: an empty jar keeps the class path valid
        new ZipOutputStream(new FileOutputStream(jar)).close()
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'aar'
    handler.language = 'java'
    a.artifactHandler = handler
    a.file = jar
    def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
    aars << [dir: dir, name: dir.name, pkg: pkg ? pkg[0][1] : null]
}

// ---- 3. resources
// aapt v1 cannot read some newer resource forms: fix copies of the AARs' res.
File fixedRoot = new File(target, 'aar-res')
def macros = [:]
aars.each { aar ->
    if (!new File(aar.dir, 'res').exists()) return
    new File(aar.dir, 'res').eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
}
def resDirs = []
aars.each { aar ->
    File res = new File(aar.dir, 'res')
    if (!res.exists() || !res.list()) return
    File fixed = new File(fixedRoot, aar.name)
    resDirs << fixed
    if (fixed.exists()) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        File out = new File(fixed, res.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING); return }
        String t = f.getText('UTF-8')
        t = t.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, n -> macros[n] ?: all }
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr ([^>]*?)format="[^"]*"([^>]*?name="android:[^"]+"[^>]*)>/, '<attr $1$2>')
            t = t.replaceAll(/<attr ([^>]*?name="android:[^"]+"[^>]*?)format="[^"]*"([^>]*)>/, '<attr $1$2>')
            t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        } else {
            t = t.replace('"@id/', '"@+id/')
        }
        out.setText(t, 'UTF-8')
    }
}

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.join(' ')}\n${out}")
    return out
}

// Framework resources newer than the framework-res.apk Debian ships (attr lStar, color system_*, dimen system_*):
// an add-on "android" package holding them with the ids android-all gives, so aapt keeps them.
File frameworkRes = new File(project.properties['android.framework.res'])
File addon = new File(target, 'android-addon/addon.apk')
if (!addon.exists()) {
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def dump = run(['aapt', 'dump', 'resources', frameworkRes.path])
    def counts = [:]
    (dump =~ /type (\d+) configCount=\d+ entryCount=(\d+)/).each { m -> counts[(m[1] as int) + 1] = m[2] as int }
    // Names framework-res defines keep its formats and enum/flag values here, since aapt reads an
    // attribute's definition from the first package holding its id; enum/flag names keep their ids.
    def idNames = [:]
    def keywords = ['default', 'new', 'public', 'private', 'class', 'interface', 'package', 'import', 'static',
                    'final', 'true', 'false', 'null', 'switch', 'case', 'for', 'if', 'else', 'int', 'long',
                    'char', 'byte', 'short', 'float', 'double', 'boolean', 'void', 'this', 'super', 'return',
                    'do', 'while', 'break', 'continue', 'try', 'catch', 'throw', 'throws', 'native', 'const',
                    'goto', 'enum', 'assert', 'abstract', 'extends', 'implements', 'instanceof', 'protected',
                    'synchronized', 'transient', 'volatile', 'strictfp', 'finally'] as Set
    (dump =~ /spec resource 0x(\w+) android:id\/(\w+):/).each { m ->
        if (!keywords.contains(m[2])) idNames[Integer.parseUnsignedInt(m[1], 16)] = m[2]
    }
    def bags = [:]
    def current = null
    run(['aapt', 'dump', '--values', 'resources', frameworkRes.path]).eachLine { line ->
        def r = line =~ /^\s+resource 0x\w+ android:attr\/(\w+): <bag>/
        if (r.find()) { current = bags[r.group(1)] = [mask: 0xFFFF, values: []]; return }
        if (line =~ /^\s+resource /) { current = null; return }
        def k = line =~ /^\s+#\d+ \(Key=0x(\w+)\): \(\w+\) #(\w+)/
        if (current != null && k.find()) {
            int key = Integer.parseUnsignedInt(k.group(1), 16)
            int value = Integer.parseUnsignedInt(k.group(2), 16)
            if (key == 0x01000000) current.mask = value
            else if (idNames[key]) current.values << [idNames[key], value]
        }
    }
    def formats = [1: 'reference', 2: 'string', 4: 'integer', 8: 'boolean', 0x10: 'color', 0x20: 'float',
                   0x40: 'dimension', 0x80: 'fraction']
    def attrDef = { String name ->
        def bag = bags[name]
        if (bag == null) return "<attr name=\"${name}\"/>\n"
        def f = formats.findAll { (bag.mask & it.key) != 0 }.collect { it.value }
        String fmt = (bag.mask & 0xFFFF) == 0xFFFF || f.isEmpty() ? '' : " format=\"${f.join('|')}\""
        String kind = (bag.mask & 0x20000) != 0 ? 'flag' : 'enum'
        def items = bag.values.collect { String.format('<%s name="%s" value="0x%08x"/>', kind, it[0], it[1]) }
        return "<attr name=\"${name}\"${fmt}>${items.join('')}</attr>\n"
    }
    File dir = addon.parentFile
    new File(dir, 'res/values').mkdirs()
    def pub = new StringBuilder('<resources>\n')
    def vals = new StringBuilder('<resources>\n')
    ['attr', 'color', 'dimen'].each { type ->
        def byIndex = [:]
        int typeId = 0
        loader.loadClass("android.R\$" + type).fields.each { fld ->
            int id = fld.getInt(null)
            typeId = (id >> 16) & 0xff
            byIndex[id & 0xffff] = fld.name
        }
        int n = Math.max((byIndex.keySet().max() ?: 0) + 1, counts[typeId] ?: 0)
        (0..<n).each { i ->
            String name = byIndex[i] ?: "addon_pad_${type}_${i}"
            pub << String.format('<public type="%s" name="%s" id="0x01%02x%04x"/>\n', type, name, typeId, i)
            vals << (type == 'attr' ? attrDef(name) : type == 'color' ? "<color name=\"${name}\">#ff000000</color>\n" : "<dimen name=\"${name}\">0dp</dimen>\n")
        }
    }
    idNames.each { id, name ->
        pub << String.format('<public type="id" name="%s" id="0x%08x"/>\n', name, id)
        vals << "<item type=\"id\" name=\"${name}\"/>\n"
    }
    new File(dir, 'res/values/public.xml').text = pub.append('</resources>\n').toString()
    new File(dir, 'res/values/values.xml').text = vals.append('</resources>\n').toString()
    new File(dir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml').path, '-S', new File(dir, 'res').path, '-F', addon.path])
}

rDir.deleteDir()
rDir.mkdirs()
File symbols = new File(target, 'r-symbols')
symbols.mkdirs()
File apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', addon.path, '-I', frameworkRes.path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
File assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
cmd += ['-J', rDir.path, '--output-text-symbols', symbols.path, '-F', apk.path]
run(cmd)

// Library R classes: each AAR's own symbols, with the merged values of the app's R.txt.
def merged = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) merged[(m[0][2] + "/" + m[0][3]).toString()] = [m[0][1], m[0][4]]
}
def byPkg = [:].withDefault { [:].withDefault { [] as LinkedHashSet } }
aars.each { aar ->
    File rtxt = new File(aar.dir, 'R.txt')
    if (!aar.pkg || aar.pkg == 'com.sylalor.expert' || !rtxt.exists()) return
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (m && merged.containsKey((m[0][2] + "/" + m[0][3]).toString())) byPkg[aar.pkg][m[0][2]] << m[0][3]
    }
}
byPkg.each { pkg, types ->
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, names ->
        sb << "  public static final class ${type} {\n"
        names.each { n ->
            def v = merged[(type + "/" + n).toString()]
            sb << "    public static ${v[0]} ${n} = ${v[1]};\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    File out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}

// Robolectric finds the app through this file on the test class path.
File testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_resource_apk=${apk.path}\n" +
        "android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_custom_package=com.sylalor.expert\n"
