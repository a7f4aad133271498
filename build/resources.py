#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the libraries that maven-dependency-plugin copied to
target/libs, and links the app's resources with every library's through Debian's aapt (v1).

- every .jar, and every AAR's classes.jar and libs/*.jar, is unzipped into target/classes;
- every AAR's res/ is copied to target/aar-res/<artifact>/ with the rewrites that aapt v1 needs;
- aapt writes target/resources.ap_ and R.java for the app and each library package;
- com/android/tools/test_config.properties on the test class path points Robolectric at them;
- the sources of src/main/java, less pom.xml's exclude list (argument 1), and the stand-ins of
  stubs/ go to target/generated-sources/app, which Kotlin and javac compile.
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "r")
SOURCES = os.path.join(TARGET, "generated-sources", "app")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APK = os.path.join(TARGET, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_classes(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.endswith("module-info.class"):
                continue
            if name.startswith("META-INF/") and not name.endswith(".kotlin_module") \
                    and not name.startswith("META-INF/services/"):
                continue
            path = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(name))


VERSIONED = re.compile(r"-v(\d+)(-|$)")


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)

    def styleable(match):
        body = match.group(2)
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", body)
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", body)
        seen = set()

        def once(attr):
            name = attr.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        body = re.sub(r'\s*<attr name="([^"]+)"[^>]*?/>', once, body)
        if match.group(1) == "ColorStateListItem":
            body += '<attr format="float" name="android_lStar"/>'
        return '<declare-styleable name="%s">%s</declare-styleable>' % (match.group(1), body)
    return re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, text,
                  flags=re.S)


def copy_res(src, dest):
    for folder in sorted(os.listdir(src)):
        version = VERSIONED.search(folder)
        if version and int(version.group(1)) >= 30:
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if folder.startswith("values"):
                text = rewrite_values(text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(out, "w", encoding="utf-8") as f:
                f.write(text)


def unpack():
    stamp = os.path.join(TARGET, "libs.unpacked")
    libs = sorted(glob.glob(os.path.join(TARGET, "libs", "*")))
    if os.path.exists(stamp) and all(os.path.getmtime(p) <= os.path.getmtime(stamp) for p in libs):
        return
    shutil.rmtree(AAR_RES, ignore_errors=True)
    packages = []
    for lib in libs:
        with open(lib, "rb") as f:
            data = f.read()
        if lib.endswith(".jar"):
            unzip_classes(data)
            continue
        name = os.path.basename(lib)[:-4]
        with zipfile.ZipFile(io.BytesIO(data)) as aar:
            names = aar.namelist()
            for inner in names:
                if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                    unzip_classes(aar.read(inner))
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                raw = os.path.join(TARGET, "aar", name)
                shutil.rmtree(raw, ignore_errors=True)
                for inner in names:
                    if inner.startswith("res/") and not inner.endswith("/"):
                        aar.extract(inner, raw)
                copy_res(os.path.join(raw, "res"), os.path.join(AAR_RES, name))
                packages.append(package)
    with open(os.path.join(TARGET, "packages.txt"), "w") as f:
        f.write(":".join(sorted(set(packages))))
    open(stamp, "w").close()


def link():
    with open(os.path.join(TARGET, "packages.txt")) as f:
        packages = f.read().strip()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for res in sorted(glob.glob(os.path.join(AAR_RES, "*"))):
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", GEN, "-F", APK, "--extra-packages", packages]
    subprocess.run(command, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n"
                "android_custom_package=quavono.products.listmaster\n" % (APK, MANIFEST))


def stage_sources(excluded):
    shutil.rmtree(SOURCES, ignore_errors=True)
    for root in (os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs")):
        for path in glob.glob(os.path.join(root, "**", "*.*"), recursive=True):
            name = os.path.relpath(path, root)
            if name not in excluded:
                os.makedirs(os.path.dirname(os.path.join(SOURCES, name)), exist_ok=True)
                shutil.copy2(path, os.path.join(SOURCES, name))


if __name__ == "__main__":
    stage_sources(set(sys.argv[1].split()) if len(sys.argv) > 1 else set())
    unpack()
    link()
    sys.exit(0)
