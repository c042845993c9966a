#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in
target/aars (main) and target/aars-test (tests), then makes R and the resource apk with Debian's
aapt and writes the keys Robolectric reads from com/android/tools/test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar_dir, classes_out, seen):
    unpacked = []
    for aar in sorted(glob.glob(os.path.join(target, aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if name in seen:
            continue
        seen.add(name)
        out = os.path.join(target, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                        continue
                    dest = os.path.join(classes_out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(entry)
                    # service files of several jars are joined, not overwritten
                    mode = "ab" if entry.startswith("META-INF/services/") else "wb"
                    with open(dest, mode) as f:
                        f.write(data + (b"\n" if mode == "ab" else b""))
        unpacked.append(out)
    return unpacked


def stage_res(aar_out):
    """aapt 1 (API 29) rejects <id name=.../> tags, android:lStar and unitless dimens: the
    unpacked copy is fixed."""
    res = os.path.join(aar_out, "res")
    if not os.path.isdir(res):
        return None
    for xml in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(xml, encoding="utf-8").read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<attr name="android:lStar"\s*/>', "", fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>',
                       r'<item type="dimen" format="float" name="\1">\2</item>', fixed)
        if fixed != text:
            open(xml, "w", encoding="utf-8").write(fixed)
    return res


def main():
    seen = set()
    main_aars = unpack("aars", os.path.join(target, "classes"), seen)
    test_aars = unpack("aars-test", os.path.join(target, "test-classes"), seen)
    packages = ["com.sysarel.feature_in_app_checkpoints"]
    res_dirs = []
    for out in main_aars + test_aars:
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if pkg and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
        res = stage_res(out)
        if res:
            res_dirs.append(res)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
           "-S", os.path.join(base, "src/main/res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-m", "--custom-package", "app", "--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    subprocess.run(cmd, check=True)
    # the staged styleables lost android:lStar; library code still names the field
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r_java, encoding="utf-8").read()
        if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            text = text.replace("public static final int ColorStateListItem_lStar",
                                "public static final int ColorStateListItem_android_lStar=-1;\n"
                                "        public static final int ColorStateListItem_lStar", 1)
            open(r_java, "w", encoding="utf-8").write(text)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=app\n")


if __name__ == "__main__":
    main()
