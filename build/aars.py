#!/usr/bin/env python3
"""Unpacks the AARs that dependency:copy-dependencies put in AARS: each into EXTRACTED/<name>/
(res, R.txt, manifest for the resource step) and their classes.jar and libs/*.jar merged into CLASSES."""
import io
import os
import sys
import zipfile

aars, extracted, classes = sys.argv[1:4]
services = {}


def merge(jar):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or name.endswith((".SF", ".RSA", ".DSA")) or name == "META-INF/MANIFEST.MF":
                continue
            data = z.read(name)
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(data)
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


for aar in sorted(os.listdir(aars)):
    if not aar.endswith(".aar"):
        continue
    out = os.path.join(extracted, aar[:-4])
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        z.extractall(out)
    for jar in ["classes.jar"] + ["libs/" + n for n in sorted(os.listdir(os.path.join(out, "libs")))] \
            if os.path.isdir(os.path.join(out, "libs")) else ["classes.jar"]:
        if os.path.exists(os.path.join(out, jar)):
            merge(os.path.join(out, jar))
for name, parts in services.items():
    path = os.path.join(classes, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")
