#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): AARs, resources, R classes and the source copy.

1. Unpacks each AAR of target/aar-files (copied there by maven-dependency-plugin): its classes
   go into target/classes (androidx.test:monitor into target/test-classes), its res/ is copied
   and cleaned for Debian's aapt (folders above API 29 dropped, <id/> and <macro/> rewritten,
   android: attrs lose their format, "@id/" in layouts becomes "@+id/").
2. Links src/main/res with those resources through aapt against the framework, writing
   target/resources.ap_ and R for com.garvarel.sj and the app packages whose R the code
   imports; each AAR's R holds the names of its R.txt with the final ids.
3. Copies src/main/java less the files named in build/excluded.txt to target/src-build.
4. Writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
aar_files = os.path.join(target, "aar-files")
aar_dir = os.path.join(target, "aars")
res_dir = os.path.join(target, "aar-res")
gen_dir = os.path.join(target, "generated-sources", "r")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.garvarel.sj"
# Packages of the app's own code whose R the sources import besides com.garvarel.sj.
APP_R_PACKAGES = ["com.garvarel.mylibrary", "com.dalsanor.webrtclib",
                  "com.scwang.smart.refresh.layout.kernel", "androidx.media3.cast",
                  "cn.bingoogolapple.swipebacklayout", "com.mobile.auth", "androidx.media"]
TEST_ONLY = ("monitor-",)


def clean_res(src, dst):
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(?:-|$)", folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if folder.startswith("values") and name.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<macro[^>]*/>", "", text)
                text = re.sub(r"<macro[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
                open(d, "w", encoding="utf-8").write(text)
            elif folder.startswith("layout") and name.endswith(".xml"):
                text = open(s, encoding="utf-8").read().replace('"@id/', '"@+id/')
                open(d, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(s, d)


def unpack():
    libs = []
    for aar in sorted(os.listdir(aar_files)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        out = os.path.join(aar_dir, name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_files, aar)) as z:
                z.extractall(out)
        dest = test_classes if name.startswith(TEST_ONLY) else classes
        jars = [os.path.join(out, "classes.jar")]
        libdir = os.path.join(out, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        # Kotlin finds a library's top-level functions (viewModelScope, ...)
                        # through its META-INF/*.kotlin_module.
                        if (info.filename.endswith(".class") and not info.filename.startswith("META-INF")) \
                                or info.filename.endswith(".kotlin_module"):
                            z.extract(info, dest)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        cleaned = os.path.join(res_dir, name)
        has_res = os.path.isdir(res) and os.listdir(res)
        if has_res and not os.path.isdir(cleaned):
            clean_res(res, cleaned)
        libs.append((name, package, cleaned if has_res else None, os.path.join(out, "R.txt")))
    return libs


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return symbols


def write_r(package, symbols, names=None):
    by_type = {}
    for (kind, rtype, name), value in symbols.items():
        if names is not None and (rtype, name) not in names:
            continue
        by_type.setdefault(rtype, []).append((kind, name, value))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for kind, name, value in sorted(by_type[rtype], key=lambda e: e[1]):
            if kind == "int[]":
                value = "{ " + value.strip("{} ") + " }"
            lines.append("    public static final %s %s = %s;" % (kind, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def link(libs):
    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    symbols_dir = os.path.join(target, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(root, "src/main/res")]
    for _, _, res, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-I", FRAMEWORK, "-J", symbols_dir, "-F", os.path.join(target, "resources.ap_"),
            "--output-text-symbols", symbols_dir]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    write_r(APP_PACKAGE, symbols)
    for package in APP_R_PACKAGES:
        write_r(package, symbols)
    done = {APP_PACKAGE, *APP_R_PACKAGES}
    for _, package, _, rtxt in libs:
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        names = {(k[1], k[2]) for k in read_symbols(rtxt)}
        write_r(package, symbols, names)


def copy_sources():
    src = os.path.join(root, "src/main/java")
    dst = os.path.join(target, "src-build")
    excluded = set()
    for line in open(os.path.join(root, "build/excluded.txt"), encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            excluded.add(line.split()[0])
    shutil.rmtree(dst, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), os.path.join(dst, rel))


def test_config():
    path = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    # Classes left from an earlier build (of a file now excluded, or a test now deleted) would
    # stand in for missing ones: start from the AARs' classes alone.
    shutil.rmtree(classes, ignore_errors=True)
    shutil.rmtree(test_classes, ignore_errors=True)
    link(unpack())
    copy_sources()
    test_config()
