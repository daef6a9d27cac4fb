#!/usr/bin/env python3
"""Links the app's res/ over the libraries' with Debian's aapt2, for Robolectric.

resources.py ROOT TARGET FRAMEWORK_APK ANDROID_ALL_JAR
- compiles each unpacked AAR's res (libs/target/aar, testlibs/target/aar) and src/main/res;
- declares in a small extra framework apk the android: symbols newer than FRAMEWORK_APK (ids from ANDROID_ALL_JAR);
- links with the ids of the project's R.java files pinned, and fails if one is not honoured;
- writes the R classes of the library packages (only the symbols of each AAR's R.txt) into TARGET/generated-sources/r;
- tells Robolectric where all this is (com/android/tools/test_config.properties).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

root, target, framework, android_all = sys.argv[1:5]
work = os.path.join(target, "aapt")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_package = "com.briletec.mememaker"
os.makedirs(work, exist_ok=True)


def run(*args, check=True):
    p = subprocess.run(args, capture_output=True, text=True)
    if check and p.returncode:
        sys.exit("%s\n%s%s" % (" ".join(args), p.stdout, p.stderr))
    return p


def inline_macros(res):
    """This aapt2 doesn't know <macro>: put each macro's value where it is used."""
    macros, files = {}, glob.glob(os.path.join(res, "values*", "*.xml"))
    for path in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        while "@macro/" in new:
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


libraries = []  # (name, package, R.txt)
for aar in sorted(glob.glob(os.path.join(root, "libs", "target", "aar", "*")) +
                  glob.glob(os.path.join(root, "testlibs", "target", "aar", "*"))):
    name = os.path.basename(aar)
    package = ET.parse(os.path.join(aar, "AndroidManifest.xml")).getroot().get("package")
    libraries.append((name, package, os.path.join(aar, "R.txt")))
    compiled = os.path.join(work, name + ".zip")
    if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")) and not os.path.exists(compiled):
        res = os.path.join(work, "res", name)
        shutil.rmtree(res, ignore_errors=True)
        shutil.copytree(os.path.join(aar, "res"), res)
        inline_macros(res)
        run("aapt2", "compile", "--dir", res, "-o", compiled)

app_zip = os.path.join(work, "app.zip")
app_res = os.path.join(root, "src", "main", "res")
run("aapt2", "compile", "--dir", app_res, "-o", app_zip)
overlays = [a for n, _, _ in libraries for a in ["-R", os.path.join(work, n + ".zip")]
            if os.path.exists(os.path.join(work, n + ".zip"))] + ["-R", app_zip]
apk = os.path.join(target, "resources.ap_")


def link(includes, *extra):
    return run("aapt2", "link", *includes, "--manifest", manifest, "--auto-add-overlay", *overlays,
               "--non-final-ids", "-o", apk, *extra, check=False)


# The android: symbols newer than the framework apk: declared with their ids in a tiny framework apk.
extra_apk = os.path.join(work, "framework-extra.apk")
includes = ["-I", framework]
known = set()
while True:
    p = link(includes)
    found = re.findall(r"(?:attribute|resource) '?android:(?:(\w+)/)?(\w+)'? not found", p.stderr)
    missing = {(t or "attr", n) for t, n in found} - known
    if not missing:
        break
    known |= missing
    ids = {}
    for kind in {t for t, _ in known}:
        out = run("javap", "-constants", "-cp", android_all, "android.R$" + kind).stdout
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    extra = os.path.join(work, "framework-extra")
    shutil.rmtree(extra, ignore_errors=True)
    os.makedirs(os.path.join(extra, "res", "values"))
    values = {"attr": '<attr name="%s" format="reference|color|float|integer|dimension|string|boolean"/>',
              "color": '<color name="%s">#000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
              "style": '<style name="%s"/>', "drawable": '<drawable name="%s">#000000</drawable>'}
    with open(os.path.join(extra, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n")
        for kind, name in sorted(known):
            if (kind, name) not in ids:
                sys.exit("no id for android:%s/%s\n%s" % (kind, name, p.stderr))
            f.write(values[kind] % name + "\n")
            f.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, ids[(kind, name)]))
        f.write("</resources>\n")
    with open(os.path.join(extra, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt2", "compile", "--dir", os.path.join(extra, "res"), "-o", os.path.join(extra, "res.zip"))
    run("aapt2", "link", "-x", "-I", framework, "--manifest", os.path.join(extra, "AndroidManifest.xml"),
        os.path.join(extra, "res.zip"), "-o", extra_apk)
    includes = ["-I", framework, "-I", extra_apk]
if p.returncode:
    sys.exit(p.stderr)

# Pin the ids that the project's R.java files give (style names: R's underscores stand for dots).
natural = os.path.join(work, "natural.txt")
link(includes, "--emit-ids", natural)
names = {}
for line in open(natural):
    full, _ = line.split(" = ")
    kind, name = full.split(":", 1)[1].split("/")
    names[(kind, name.replace(".", "_"))] = full
pinned = {}
for r in glob.glob(os.path.join(root, "src", "main", "java", "com", "briletec", "**", "R.java"), recursive=True):
    kind = None
    for line in open(r, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static (?:final )?int (\w+) = (0x[0-9a-f]+|\d+);", line)
        if m and kind != "styleable" and (kind, m.group(1)) in names:
            pinned[names[(kind, m.group(1))]] = int(m.group(2), 0)
stable = os.path.join(work, "stable.txt")
with open(stable, "w") as f:
    for full, value in sorted(pinned.items()):
        f.write("%s = 0x%08x\n" % (full, value))
final = os.path.join(work, "final.txt")
full_r = os.path.join(work, "r")
shutil.rmtree(full_r, ignore_errors=True)
p = link(includes, "--stable-ids", stable, "--emit-ids", final, "--java", full_r)
if p.returncode:
    sys.exit(p.stderr)
emitted = dict(line.strip().split(" = ") for line in open(final))
wrong = ["%s: 0x%08x, not %s" % (k, v, emitted.get(k)) for k, v in pinned.items() if emitted.get(k) != "0x%08x" % v]
if wrong:
    sys.exit("aapt2 did not honour these ids:\n" + "\n".join(wrong))

# R classes of the library packages, with the values of the app's complete R.
text = open(os.path.join(full_r, *app_package.split("."), "R.java"), encoding="utf-8").read()
values, kind = {}, None
for m in re.finditer(r"public static final class (\w+)|public static (?:final )?int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);", text):
    if m.group(1):
        kind = m.group(1)
    else:
        values[(kind, m.group(3))] = (m.group(2) or "", " ".join(m.group(4).split()))
shutil.rmtree(gen, ignore_errors=True)
own = {app_package} | {os.path.dirname(os.path.relpath(r, os.path.join(root, "src", "main", "java"))).replace("/", ".")
                       for r in glob.glob(os.path.join(root, "src", "main", "java", "**", "R.java"), recursive=True)}
for name, package, rtxt in libraries:
    if package in own or not os.path.exists(rtxt):
        continue
    kinds = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in values:
            kinds.setdefault(parts[1], []).append(parts[2])
    out = os.path.join(gen, *package.split("."), "R.java")
    if not kinds or os.path.exists(out):
        continue
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind, symbols in sorted(kinds.items()):
            f.write("  public static final class %s {\n" % kind)
            for s in sorted(set(symbols)):
                array, value = values[(kind, s)]
                f.write("    public static int%s %s = %s;\n" % (array, s, value))
            f.write("  }\n")
        f.write("}\n")

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, apk, app_package))
