#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines to the number
that the first commit's R class (src/main/java/com/calvemex/lite/R.java) gives it, so that aapt
makes R with the same values. Names that R.java does not list stay unpinned, and so does a type
whose number aapt v1 cannot give it (type id 1 belongs to attr there).

Rerun after adding resources: python3 tools/public_xml.py [project dir]
"""
import os
import re
import sys

project = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
res = os.path.join(project, "src", "main", "res")
out = os.path.join(res, "values", "public.xml")

# numbers of the first commit: type -> field name -> id
numbers = {}
with open(os.path.join(project, "src", "main", "java", "com", "calvemex", "lite", "R.java"), encoding="utf-8") as f:
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n  \}", f.read(), re.S):
        if m.group(1) != "styleable":
            numbers[m.group(1)] = {n: int(v) for n, v in re.findall(r"int (\w+) = (\d+);", m.group(2))}

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "array": "array", "string-array": "array", "integer-array": "array",
              "plurals": "plurals", "attr": "attr", "fraction": "fraction", "drawable": "drawable"}

defined = set()  # (type, resource name)
for folder in sorted(os.listdir(res)):
    path = os.path.join(res, folder)
    if not os.path.isdir(path):
        continue
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(path)):
        if name.startswith("."):
            continue
        file = os.path.join(path, name)
        if kind == "values":
            if file == out or not name.endswith(".xml"):
                continue
            with open(file, encoding="utf-8") as f:
                text = re.sub(r"<!--.*?-->", "", f.read(), flags=re.S)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", "", text, flags=re.S)
            for tag, attrs in re.findall(r"<([\w-]+)\b([^>]*)>", text):
                n = re.search(r"\bname=\"([^\"]+)\"", attrs)
                if not n:
                    continue
                if tag == "item":
                    t = re.search(r"\btype=\"([^\"]+)\"", attrs)
                    if t and t.group(1) != "attr":
                        defined.add((t.group(1), n.group(1)))
                elif tag in VALUE_TAGS:
                    defined.add((VALUE_TAGS[tag], n.group(1)))
        else:
            defined.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                with open(file, encoding="utf-8") as f:
                    for i in re.findall(r"\"@\+id/([\w.]+)\"", f.read()):
                        defined.add(("id", i))

pins = []
skipped = set()
for kind, name in sorted(defined):
    number = numbers.get(kind, {}).get(name.replace(".", "_"))
    if number is not None and (kind == "attr") != ((number >> 16) & 0xff == 1):
        # aapt (v1) gives type id 1 to attr and stops on any other layout ("First type is not
        # attr!"), so a type that R.java numbers 0x7f01.... (anim) keeps aapt's own numbers.
        skipped.add(kind)
        continue
    if number is not None:
        if kind == "id":
            # aapt checks the pins before it reads the @+id/ names in layouts, so a pinned id is
            # declared here as well
            pins.append('    <item type="id" name="%s" />' % name)
        pins.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, number))

with open(out, "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n')
    f.write("<!-- Written by tools/public_xml.py from R.java; rerun it after adding resources. -->\n")
    f.write("<resources>\n" + "\n".join(pins) + "\n</resources>\n")
print("%d of %d resources pinned%s" % (len([p for p in pins if "<public" in p]), len(defined),
      "; not pinned (type id clash): " + ", ".join(sorted(skipped)) if skipped else ""))
