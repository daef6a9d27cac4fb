#!/usr/bin/env python3
"""Copies src/main/java into OUT, less the files that build/excluded.txt lists (one path a line,
relative to src/main/java; text after # is a comment): the one list of what stays out of the build.
The stand-ins for libraries that no registry serves (stubs/src/main/java) are copied beside them."""
import os
import shutil
import sys

root, out = sys.argv[1:3]
java = os.path.join(root, "src", "main", "java")
with open(os.path.join(root, "build", "excluded.txt")) as f:
    excluded = {line.split("#")[0].strip() for line in f} - {""}
shutil.rmtree(out, ignore_errors=True)
stubs = os.path.join(root, "stubs", "src", "main", "java")
if os.path.isdir(stubs):
    shutil.copytree(stubs, out)
for folder, _, files in os.walk(java):
    for name in files:
        path = os.path.relpath(os.path.join(folder, name), java)
        if path not in excluded:
            os.makedirs(os.path.join(out, os.path.dirname(path)), exist_ok=True)
            shutil.copy2(os.path.join(java, path), os.path.join(out, path))
