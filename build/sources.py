#!/usr/bin/env python3
"""Lays target/app-src: a symlink tree of the files of src/main/java that build/sources.txt names.

sources.txt: one path or glob a line, relative to src/main/java; '#' starts a comment.
'*' and '?' stay within one folder, '**' spans folders; a folder stands for everything under it;
a line starting with '!' takes matching files out again. Lines apply in order."""
import os, re, shutil, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java')
out = os.path.join(root, 'target/app-src')

def regex(glob):
    glob = glob.strip('/')
    r = ''
    for part in re.split(r'(\*\*/?|\*|\?)', glob):
        r += {'**/': '(?:.*/)?', '**': '.*', '*': '[^/]*', '?': '[^/]'}.get(part, re.escape(part))
    return re.compile(r + '(?:/.*)?$')  # a folder matches what is under it

files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs)
chosen, unmatched = set(), []
with open(os.path.join(root, 'build/sources.txt')) as lines:
    for line in lines:
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        drop = line.startswith('!')
        pat = regex(line[1:].strip() if drop else line)
        hits = {f for f in files if pat.match(f)}
        if not hits:
            unmatched.append(line)
        chosen = chosen - hits if drop else chosen | hits

shutil.rmtree(out, ignore_errors=True)
for f in sorted(chosen):
    os.makedirs(os.path.dirname(os.path.join(out, f)), exist_ok=True)
    os.symlink(os.path.join(src, f), os.path.join(out, f))
os.makedirs(out, exist_ok=True)
for line in unmatched:
    print('build/sources.txt: no file matches: ' + line)
print('app sources in build: %d of %d' % (len(chosen), len(files)))
