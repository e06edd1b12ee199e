#!/usr/bin/env python3
"""The Android part of the Maven build (shared/BUILD.md), run at Maven's initialize phase.

- unpacks every AAR that maven-dependency-plugin copied to <build>/aar-files, and puts its classes
  (classes.jar and libs/*.jar) into <build>/classes, where kotlinc, javac and Surefire see them;
- rewrites each AAR's res/ into a form that Debian's aapt (v1) reads;
- links src/main/res with them against framework-res.apk into <build>/resources.ap_, writing the
  R classes of the app and of every AAR package to <build>/generated-sources/r;
- merges src/main/assets with each AAR's assets into <build>/assets;
- writes com/android/tools/test_config.properties, through which Robolectric finds the resources.

Usage: android.py <project dir> <build dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
APP_PACKAGE = "com.calvemex.lite"
ANY_FORMAT = "reference|color|dimension|float|integer|string|boolean|fraction"


def framework_attrs(build):
    cache = os.path.join(build, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"android:attr/([\w.]+)", out)))
        with open(cache, "w") as f:
            f.write("\n".join(names))
    with open(cache) as f:
        return set(f.read().split())


def unpack(build):
    """Unzips each AAR once; returns the folders."""
    folders = []
    src = os.path.join(build, "aar-files")
    classes = os.path.join(build, "classes")
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(src)):
        if not name.endswith(".aar"):
            continue
        folder = os.path.join(build, "aars", name[:-4])
        folders.append(folder)
        if os.path.exists(os.path.join(folder, ".done")):
            continue
        with zipfile.ZipFile(os.path.join(src, name)) as z:
            z.extractall(folder)
        jars = [os.path.join(folder, "classes.jar")]
        libs = os.path.join(folder, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith("/") or entry.upper() == "META-INF/MANIFEST.MF":
                            continue
                        z.extract(entry, classes)
        open(os.path.join(folder, ".done"), "w").close()
    return folders


def api_level(folder_name):
    for part in folder_name.split("-")[1:]:
        m = re.fullmatch(r"v(\d+)", part)
        if m:
            return int(m.group(1))
    return 0


def rewrite_values(text, known, macros):
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([\d.]+%)\s*</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def attr_format(m):
        tag = m.group(0)
        if re.search(r"name=\"android:", tag):
            tag = re.sub(r"\s+format=\"[^\"]*\"", "", tag)
        return tag
    text = re.sub(r"<attr\b[^>]*>", attr_format, text)

    def styleable(m):
        body = m.group(2)
        seen = set()

        def one(a):
            name = re.search(r"name=\"([^\"]+)\"", a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:") and name[8:] not in known:
                return '<attr name="android_%s" format="%s"/>' % (name[8:], ANY_FORMAT)
            return a.group(0)
        body = re.sub(r"<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>", one, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)

    def item(m):
        x = m.group(1)
        return m.group(0) if x in known else ""
    text = re.sub(r"<item\s+name=\"android:([\w.]+)\"[^>]*?(?:/>|>.*?</item>)", item, text, flags=re.S)
    return text


def rewrite_xml(text, known, layout):
    if layout:
        text = text.replace('"@id/', '"@+id/')

    def attr(m):
        return m.group(0) if m.group(1) in known else ""
    return re.sub(r"\s+android:([\w]+)\s*=\s*\"[^\"]*\"", attr, text)


def rewrite_res(folder, out, known, macros):
    res = os.path.join(folder, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return False
    if os.path.exists(os.path.join(out, ".done")):
        return True
    for sub in sorted(os.listdir(res)):
        if api_level(sub) >= 30:
            continue
        kind = sub.split("-")[0]
        os.makedirs(os.path.join(out, sub), exist_ok=True)
        for name in os.listdir(os.path.join(res, sub)):
            path = os.path.join(res, sub, name)
            target = os.path.join(out, sub, name)
            if not name.endswith(".xml"):
                with open(path, "rb") as f, open(target, "wb") as g:
                    g.write(f.read())
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            for m, v in macros.items():
                text = text.replace("@macro/" + m, v)
            if kind == "values":
                text = rewrite_values(text, known, macros)
            else:
                text = rewrite_xml(text, known, kind in ("layout", "menu", "xml"))
            with open(target, "w", encoding="utf-8") as g:
                g.write(text)
    open(os.path.join(out, ".done"), "w").close()
    return True


def main():
    project, build = sys.argv[1], sys.argv[2]
    known = framework_attrs(build)
    folders = unpack(build)
    macros = {}
    for folder in folders:
        values = os.path.join(folder, "res", "values")
        if os.path.isdir(values):
            for name in os.listdir(values):
                with open(os.path.join(values, name), encoding="utf-8") as f:
                    for m, v in re.findall(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", f.read(), re.S):
                        macros[m] = v.strip()
    res_dirs, packages = [], []
    for folder in folders:
        out = os.path.join(build, "aar-res", os.path.basename(folder))
        if rewrite_res(folder, out, known, macros):
            res_dirs.append(out)
        manifest = os.path.join(folder, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r"package=\"([^\"]+)\"", f.read())
            if m and m.group(1) != APP_PACKAGE and m.group(1) not in packages:
                packages.append(m.group(1))
    packages.append("tech.sud.mgp")  # the mini-game loader reads the app's fsm_mgp_* resources as tech.sud.mgp.R
    gen = os.path.join(build, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(build, "assets")
    for folder in [os.path.join(project, "src", "main")] + folders:
        if os.path.isdir(os.path.join(folder, "assets")):
            shutil.copytree(os.path.join(folder, "assets"), assets, dirs_exist_ok=True)
    apk = os.path.join(build, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", os.path.join(project, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    config = os.path.join(build, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % os.path.abspath(assets))


if __name__ == "__main__":
    main()
